/*
 * Static pass-throughs for row classes: a long hash step and four-value toString text through
 * TextUtil, a long bind, and a string column read through CursorUtils.
 */
package app.discovery;

import flutter.engine.TextUtil;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlPreparedStatement;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class SqlHelper {

    private SqlHelper() {
    }

    public static int hashLong(long v, int acc, int m) {
        return TextUtil.hashLong(v, acc, m);
    }

    /**
     * Makes the same call as the other appendFields helpers: all four values go to
     * TextUtil.appendFields in the given order.
     */
    public static void appendPairs(StringBuilder sb, Object a, Object b, Object c, Object d) {
        TextUtil.appendFields(sb, a, b, c, d);
    }

    public static void bindLong(SqlPreparedStatement statement, Long v, int index) {
        statement.bindLong(index, v);
    }

    public static String readString(SqlCursor cursor, int index) {
        return CursorUtils.requireString(cursor, index);
    }
}
