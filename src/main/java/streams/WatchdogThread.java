/*
 * Adds nothing to Thread beyond passing the given name to its constructor.
 */
package streams;

/** okio.AsyncTimeout.Watchdog; this one does not wait on the heap. */
public final class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
    }
}
