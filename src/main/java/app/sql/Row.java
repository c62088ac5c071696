/*
 * Holds the Android cursor it is given. All row movement and column reads happen on that cursor.
 */
package app.sql;

import android.database.Cursor;

/** A row reader over an Android cursor, as the SQLDelight list/one-or-null bodies read it. */
public final class Row {
    public final Cursor cursor;

    public Row(Cursor cursor) {
        this.cursor = cursor;
    }
}
