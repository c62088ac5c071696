/*
 * Passes the sink's slf4j logger to Ktor's trace check; a null sink throws NullPointerException.
 */
package app.logutil;

import app.logging.LogSink;

import io.ktor.util.logging.LoggerJvmKt;

/** io.ktor.util.logging.isTraceEnabled over the LogSink wrapper. */
public final class LogLevels {
    public static boolean isTraceEnabled(LogSink sink) {
        return LoggerJvmKt.isTraceEnabled(sink.logger);
    }
}
