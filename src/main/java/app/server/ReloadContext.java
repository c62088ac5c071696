/*
 * Carries the log writer handed to its constructor, fixed for the object's whole life.
 */
package app.server;

import app.logging.LogWriter;

/** The server ApplicationEnvironment as the start-up timing log reads it (its log). */
public final class ReloadContext {
    public final LogWriter logger;

    public ReloadContext(LogWriter logger) {
        this.logger = logger;
    }
}
