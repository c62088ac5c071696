/*
 * Each method forwards to the wrapped slf4j logger at the same level; nothing is filtered here.
 */
package app.logging;

import org.slf4j.Logger;

/** Wraps an org.slf4j.Logger with the member names the library code calls. */
public class LogWriter {
    public final Logger logger;

    public LogWriter(Logger logger) {
        this.logger = logger;
    }

    public final void info(String message) {
        this.logger.info(message);
    }

    public final void trace(String message) {
        this.logger.trace(message);
    }

    /**
     * The cause goes out at trace level, so it is logged only when trace is enabled.
     */
    public final void traceError(String message, Throwable cause) {
        this.logger.trace(message, cause);
    }
}
