package app.discovery;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class DataClassSupport {

    private DataClassSupport() {
    }

    public static int hashLong(long v, int acc, int m) {
        return (acc + Long.hashCode(v)) * m;
    }
}
