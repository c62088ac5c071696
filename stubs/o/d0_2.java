// Stand-in for Media3's Metadata.Entry (player engine not served here), under the name the code uses.
package o;

public interface d0_2 {
}
