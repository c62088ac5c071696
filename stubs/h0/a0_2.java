// Stand-in for Media3's MaskingMediaSource (player engine not served here), under the name the code uses.
package h0;

public class a0_2 extends a_2 {
    public a0_2(a_2 source) {
        super(source.mediaItem);
    }
}
