package app.server;

/** Stand-in for a class-init flag of Ktor's server engine. */
public final class Flags {
    public static boolean enabled;
}
