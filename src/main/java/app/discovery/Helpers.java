/*
 * Forwards field appending to TextUtil and long binding to the prepared statement.
 */
package app.discovery;

import flutter.engine.TextUtil;
import app.cash.sqldelight.db.SqlPreparedStatement;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class Helpers {

    private Helpers() {
    }

    public static void appendPair(StringBuilder sb, Object a, Object b, Object c, Object d) {
        TextUtil.appendFields(sb, a, b, c, d);
    }

    /**
     * The value comes before the index, the reverse of statement.bindLong.
     */
    public static void bindLongAt(SqlPreparedStatement statement, Long v, int index) {
        statement.bindLong(index, v);
    }
}
