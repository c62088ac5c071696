/*
 * Static pass-throughs for row classes: toString text from four values through TextUtil, a long or
 * string column read through CursorUtils, and a long bound to a statement.
 */
package app.discovery;

import flutter.engine.TextUtil;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlPreparedStatement;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class RowAccess {

    private RowAccess() {
    }

    public static void appendFields(StringBuilder sb, Object a, Object b, Object c, Object d) {
        TextUtil.appendFields(sb, a, b, c, d);
    }

    public static Long longAt(SqlCursor cursor, int index) {
        return CursorUtils.requireLong(cursor, index);
    }

    public static String stringAt(SqlCursor cursor, int index) {
        return CursorUtils.requireString(cursor, index);
    }

    /**
     * The index comes last here but first in bindLong, so callers give the value before the
     * position.
     */
    public static void bindLongAt(SqlPreparedStatement statement, Long v, int index) {
        statement.bindLong(index, v);
    }
}
