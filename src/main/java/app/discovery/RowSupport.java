/*
 * Static pass-throughs: hashLong forwards v, acc and m to TextUtil.hashLong, and bindLong binds a
 * long at index, with the value first and the position last in the argument list.
 */
package app.discovery;

import flutter.engine.TextUtil;
import app.cash.sqldelight.db.SqlPreparedStatement;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class RowSupport {

    private RowSupport() {
    }

    public static int hashLong(long v, int acc, int m) {
        return TextUtil.hashLong(v, acc, m);
    }

    public static void bindLong(SqlPreparedStatement statement, Long v, int index) {
        statement.bindLong(index, v);
    }
}
