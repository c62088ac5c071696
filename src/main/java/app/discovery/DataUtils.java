/*
 * Holds one hash step: add the object's hash, or 0 for null, then multiply by m.
 */
package app.discovery;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class DataUtils {

    private DataUtils() {
    }

    public static int mixHash(int acc, int m, Object o) {
        return (acc + (o == null ? 0 : o.hashCode())) * m;
    }
}
