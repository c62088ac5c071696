// Stand-in for Media3's MediaItem sub-builder (player engine not served here), under the name the code uses.
package o;

public class z0_2 {
}
