// Stand-in for the listener-and-handler entry of Media3's DefaultBandwidthMeter (player engine not served here),
// under the name the code uses.
package l0;

public class c_2 {
    /** Listener. */
    public final Object b;
    /** Released. */
    public boolean c;

    public c_2(Object listener) {
        this.b = listener;
    }
}
