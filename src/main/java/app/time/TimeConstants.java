package app.time;

/** Stand-in for a class-init table of Ktor's server engine. */
public final class TimeConstants {
    public static final int[] VALUES = new int[0];
}
