// Stand-in for an unidentified player-library countdown (not served here), under the name the code uses (compile only).
package sync;

public class PendingCountdown {
    public final Object lock = new Object();
    public boolean closed;
    public long pendingCount;
    public Throwable failure;

    public void complete() {
        closed = true;
    }
}
