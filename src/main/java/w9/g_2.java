/*
 * e takes nanos before seconds and swaps them into the constructor's order.
 */
package w9;

/** Makes instants. */
public final class g_2 {
    private g_2() {
    }

    public static d_2 e(int nanos, long seconds) {
        return new d_2(seconds, nanos);
    }
}
