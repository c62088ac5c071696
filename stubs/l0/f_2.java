// Stand-in for Media3's DefaultBandwidthMeter (player engine not served here), under the name the code uses.
package l0;

import java.util.concurrent.CopyOnWriteArrayList;

public class f_2 {
    /** Event dispatcher. */
    public final Dispatcher c = new Dispatcher();

    public static class Dispatcher {
        /** Entries (l0.c_2). */
        public final CopyOnWriteArrayList<c_2> k = new CopyOnWriteArrayList<>();
    }
}
