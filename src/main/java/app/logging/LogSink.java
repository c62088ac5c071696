/*
 * Adds nothing, so a LogSink can go wherever a LogWriter is expected.
 */
package app.logging;

import org.slf4j.Logger;

/** The same logger wrapper under its other name. */
public final class LogSink extends LogWriter {
    public LogSink(Logger logger) {
        super(logger);
    }
}
