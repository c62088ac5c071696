// Stand-in for Media3's MediaSourceList.MediaSourceHolder (player engine not served here), under the name the code
// uses.
package v;

public class a1_2 {
    public final h0.a0_2 a;
    /** Uid. */
    public final Object b = new Object();

    public a1_2(h0.a_2 source, boolean useLazyPreparation) {
        // useLazyPreparation is ignored here, whereas Media3's MediaSourceHolder passes it to the
        // masking source it wraps the given source in.
        this.a = new h0.a0_2(source);
    }
}
