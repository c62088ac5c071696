/*
 * Per-instance timeout, deadline and heap-position fields sit beside class-wide state shared by
 * every instance: one lock with its condition, a Holder built from an eight-slot array and 0, and
 * a head reference that starts null.
 */
package streams;

import common.Holder;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/** okio.AsyncTimeout with its watchdog heap state (private in Okio). */
public class Timeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    /**
     * Derived from the millisecond value: 60 s is 60,000 ms and 60,000,000,000 ns.
     */
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    public static final Holder queue = new Holder(new Timeout[8], 0);
    public static Timeout head;

    public long timeoutNanos;
    public boolean hasDeadline;
    public long deadlineNanoTime;
    public long timeoutAt;
    public int heapIndex = -1;
    public int state;

    public long deadlineNanoTime() {
        return this.deadlineNanoTime;
    }
}
