// Stand-in for the loader of Media3's DefaultMediaSourceFactory (player engine not served here), under the name
// the code uses.
package h0;

import java.util.HashMap;

public class q_2 {
    public final HashMap c = new HashMap();
    public final HashMap d = new HashMap();
    /** Data-source factory. */
    public Object e;

    public q_2(Object dataSourceFactory) {
        this.e = dataSourceFactory;
    }
}
