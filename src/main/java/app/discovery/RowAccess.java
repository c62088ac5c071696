package app.discovery;

import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlPreparedStatement;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class RowAccess {

    private RowAccess() {
    }

    public static void appendFields(StringBuilder sb, Object a, Object b, Object c, Object d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static Long longAt(SqlCursor cursor, int index) {
        Long value = cursor.getLong(index);
        if (value == null) {
            throw new NullPointerException("column " + index + " is null");
        }
        return value;
    }

    public static String stringAt(SqlCursor cursor, int index) {
        String value = cursor.getString(index);
        if (value == null) {
            throw new NullPointerException("column " + index + " is null");
        }
        return value;
    }

    public static void bindLongAt(SqlPreparedStatement statement, Long v, int index) {
        statement.bindLong(index, v);
    }
}
