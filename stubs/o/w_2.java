// Stand-in for Media3's MediaItem.RequestMetadata (player engine not served here), under the name the code uses.
package o;

public class w_2 {
    /** Empty. */
    public static final w_2 a = new w_2();
}
