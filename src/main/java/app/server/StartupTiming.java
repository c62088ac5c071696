package app.server;

/** Stand-in for the package-private StartupInfo of Ktor's server engine. */
public final class StartupTiming {
    public boolean firstStart = true;
    public long startedAt;
}
