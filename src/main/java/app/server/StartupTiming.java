/*
 * firstStart starts out true and startedAt starts at 0 until set.
 */
package app.server;

/** The StartupInfo of Ktor's server engine (package-private there). */
public final class StartupTiming {
    public boolean firstStart = true;
    public long startedAt;
}
