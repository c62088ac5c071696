// Stand-in for Media3's MediaItem.ClippingProperties (player engine not served here), under the name the code uses.
package o;

public class s_2 {
    public s_2(q_2 builder) {
    }
}
