/*
 * Reads a column that must not be null from a SQLDelight cursor, turning a null into a
 * NullPointerException that names the column index.
 */
package app.discovery;

import app.cash.sqldelight.db.SqlCursor;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class CursorUtils {

    private CursorUtils() {
    }

    public static Long requireLong(SqlCursor cursor, int index) {
        Long value = cursor.getLong(index);
        // For example, a null at index 3 throws with the message "column 3 is null".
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
}
