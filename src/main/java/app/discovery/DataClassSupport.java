/*
 * Forwards one hash step for a long to TextUtil.hashLong, passing the running hash and the
 * multiplier unchanged.
 */
package app.discovery;

import flutter.engine.TextUtil;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class DataClassSupport {

    private DataClassSupport() {
    }

    public static int hashLong(long v, int acc, int m) {
        return TextUtil.hashLong(v, acc, m);
    }
}
