/*
 * A subclass supplies the work in runOnce; the name is fixed at construction, while the lane
 * reference stays mutable and starts null.
 */
package scheduling;

/** OkHttp's Task (internal in OkHttp): its name, its queue and one run. */
public abstract class ScheduledTask {
    public final String name;
    public TaskLane queue;

    protected ScheduledTask(String name) {
        this.name = name;
    }

    /** Runs once and gives the delay before the next run in nanoseconds, or -1 for none. */
    public abstract long runOnce();
}
