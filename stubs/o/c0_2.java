// Stand-in for Media3's MediaMetadata (player engine not served here), under the name the code uses.
package o;

public class c0_2 {
    /** Empty. */
    public static final c0_2 B = new c0_2();
}
