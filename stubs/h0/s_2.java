// Stand-in for Media3's DefaultMediaSourceFactory (player engine not served here), under the name the code uses.
package h0;

public class s_2 {
    /** Delegate loader. */
    public final q_2 a;
    /** Data-source factory. */
    public Object b;

    public s_2(k1.i_2 dataSourceFactory, p0.k_2 extractorsFactory) {
        this.a = new q_2(dataSourceFactory);
        this.b = dataSourceFactory;
    }

    /** Creates the media source of an item. */
    public a_2 d(o.z_2 mediaItem) {
        return new a_2(mediaItem);
    }
}
