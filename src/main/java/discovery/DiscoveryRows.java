package discovery;

import app.discovery.CursorUtils;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlPreparedStatement;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class DiscoveryRows {

    private DiscoveryRows() {
    }

    public static Long requireLong(SqlCursor cursor, int index) {
        return CursorUtils.requireLong(cursor, index);
    }

    public static String requireString(SqlCursor cursor, int index) {
        return CursorUtils.requireString(cursor, index);
    }

    public static void bindLong(SqlPreparedStatement statement, Long v, int index) {
        statement.bindLong(index, v);
    }
}
