// Stand-in for Media3's MediaSource (player engine not served here), under the name the code uses.
package h0;

public class a_2 {
    /** The media item (o.z_2). */
    public final o.z_2 mediaItem;

    public a_2(o.z_2 mediaItem) {
        this.mediaItem = mediaItem;
    }
}
