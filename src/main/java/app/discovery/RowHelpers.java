package app.discovery;

import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlPreparedStatement;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class RowHelpers {

    private RowHelpers() {
    }

    public static int hashLong(long v, int acc, int m) {
        return (acc + Long.hashCode(v)) * m;
    }

    public static Long requireLong(SqlCursor cursor, int index) {
        Long value = cursor.getLong(index);
        if (value == null) {
            throw new NullPointerException("column " + index + " is null");
        }
        return value;
    }

    public static String requireString(SqlCursor cursor, int index) {
        String value = cursor.getString(index);
        if (value == null) {
            throw new NullPointerException("column " + index + " is null");
        }
        return value;
    }

    public static void bindLong(SqlPreparedStatement statement, Long v, int index) {
        statement.bindLong(index, v);
    }
}
