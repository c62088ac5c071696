// Stand-in for Media3's ConditionVariable (player engine not served here), under the name the code uses. The
// stand-in's release completes at once, so the wait reports success.
package r;

public class e_2 {
    public final b0_2 clock;

    public e_2(b0_2 clock) {
        this.clock = clock;
    }

    /** Waits for the condition; true when it opened in time. */
    public boolean b(long timeoutMs) {
        // Media3 instead blocks, returning false on timeout.
        return true;
    }
}
