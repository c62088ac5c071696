// Stand-in for Media3's DefaultDataSource.Factory and HttpDataSource.RequestProperties (player engine not served
// here), under the name the code uses for both.
package k1;

import android.content.Context;

import java.util.HashMap;

public class i_2 {
    public final Context context;
    /** The wrapped HTTP factory (a DefaultDataSource.Factory's upstream). */
    public final e_2 upstream;
    /** Request properties. */
    public Object k = new HashMap();
    /** Snapshot of the request properties (cleared on change). */
    public Object l;

    /** Request properties. */
    public i_2() {
        this.context = null;
        this.upstream = null;
    }

    public i_2(Context context, int kind) {
        this.context = context;
        this.upstream = null;
    }

    public i_2(Context context, e_2 upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
