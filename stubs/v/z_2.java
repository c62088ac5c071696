// Stand-in for Media3's MediaSourceHolderSnapshot (player engine not served here), under the name the code uses.
package v;

public class z_2 {
    public final Object uid;
    public final h0.a0_2 source;

    public z_2(Object uid, h0.a0_2 source) {
        this.uid = uid;
        this.source = source;
    }
}
