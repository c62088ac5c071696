// Stand-in for the media-source-factory supplier of Media3's ExoPlayer.Builder (player engine not served here),
// under the name the code uses.
package h0;

public class p_2 {
    public final int kind;
    public final s_2 factory;

    public p_2(int kind, s_2 factory) {
        this.kind = kind;
        this.factory = factory;
    }
}
