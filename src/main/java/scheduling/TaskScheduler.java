/*
 * Holds a run counter and a logger named after this class; awaitNextTask returns null on every
 * call and afterRun leaves all state unchanged.
 */
package scheduling;

import java.util.logging.Logger;

/** The state of OkHttp's okhttp3.internal.concurrent.TaskRunner that its worker loop uses. */
public final class TaskScheduler {
    public int runCount;
    public final Logger logger = Logger.getLogger(TaskScheduler.class.getName());

    /** The next task due, or null when there is none. */
    public ScheduledTask awaitNextTask() {
        return null;
    }

    public static void afterRun(TaskScheduler scheduler, ScheduledTask task, long delayNanos, boolean completedNormally) {
    }
}
