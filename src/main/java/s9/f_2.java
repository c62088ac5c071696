/*
 * t takes the SLF4J logger out of b_2 and asks Ktor whether trace logging is enabled for it.
 */
package s9;

import io.ktor.util.logging.LoggerJvmKt;

/** io.ktor.util.logging.isTraceEnabled over the nb.b_2 wrapper. */
public final class f_2 {
    public static boolean t(nb.b_2 logger) {
        return LoggerJvmKt.isTraceEnabled(logger.logger);
    }
}
