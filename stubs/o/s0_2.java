// Stand-in for Media3's TrackGroup (player engine not served here), under the name the code uses.
package o;

public class s0_2 {
    /** Type: 1 audio, 2 video, 3 text. */
    public final int c;
    /** Formats. */
    public final o_2[] d;

    public s0_2(int type, o_2... formats) {
        this.c = type;
        this.d = formats;
    }
}
