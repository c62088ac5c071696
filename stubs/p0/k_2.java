// Stand-in for Media3's DefaultExtractorsFactory (player engine not served here), under the name the code uses.
package p0;

public class k_2 {
}
