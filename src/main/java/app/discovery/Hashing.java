/*
 * Forwards one long hash step to TextUtil.hashLong with the same argument order.
 */
package app.discovery;

import flutter.engine.TextUtil;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class Hashing {

    private Hashing() {
    }

    public static int combine(long v, int acc, int m) {
        return TextUtil.hashLong(v, acc, m);
    }
}
