/*
 * Formats scheduler task events into log lines and renders nanosecond durations in milliseconds.
 */
package logging;

import java.util.logging.Level;
import java.util.logging.Logger;

import scheduling.ScheduledTask;
import scheduling.TaskLane;

/** OkHttp's TaskLogger functions (internal in OkHttp). */
public final class TaskLogging {
    public static void log(Logger logger, ScheduledTask task, TaskLane queue, String message) {
        // Logged at FINE, so the line appears only when the logger's level lets FINE through. It
        // reads as queue name, message, then task name.
        logger.log(Level.FINE, queue.name + " " + message + ": " + task.name);
    }

    public static String formatDuration(long nanos) {
        // Integer division truncates toward zero; for example, 1_999_999 ns gives "1 ms".
        return (nanos / 1_000_000L) + " ms";
    }
}
