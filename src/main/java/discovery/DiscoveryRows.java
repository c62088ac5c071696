/*
 * Static helpers for SQLDelight row mapping and binding: the two reads hand on to CursorUtils,
 * while bindLong calls the statement itself.
 */
package discovery;

import app.discovery.CursorUtils;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlPreparedStatement;

/** Reads required columns from a SQL cursor and binds a long to a SQL statement. */
public final class DiscoveryRows {

    private DiscoveryRows() {
    }

    public static Long requireLong(SqlCursor cursor, int index) {
        return CursorUtils.requireLong(cursor, index);
    }

    public static String requireString(SqlCursor cursor, int index) {
        return CursorUtils.requireString(cursor, index);
    }

    /**
     * The arguments run statement, value, index, but the statement's bindLong takes the index
     * first; the value, null included, is passed on as given.
     */
    public static void bindLong(SqlPreparedStatement statement, Long v, int index) {
        statement.bindLong(index, v);
    }
}
