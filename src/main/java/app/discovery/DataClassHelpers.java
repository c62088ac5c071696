/*
 * Forwards hash, string-building and binding steps to TextUtil and SqlPreparedStatement, so
 * callers share one implementation of each.
 */
package app.discovery;

import flutter.engine.TextUtil;
import app.cash.sqldelight.db.SqlPreparedStatement;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class DataClassHelpers {

    private DataClassHelpers() {
    }

    public static int hashLongStep(long v, int acc, int m) {
        return TextUtil.hashLong(v, acc, m);
    }

    public static void appendStrings(StringBuilder sb, Object a, Object b, Object c, Object d) {
        TextUtil.appendFields(sb, a, b, c, d);
    }

    /**
     * The argument order differs from bindLong: the value comes before the index here.
     */
    public static void bindLong(SqlPreparedStatement statement, Long v, int index) {
        statement.bindLong(index, v);
    }
}
