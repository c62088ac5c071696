/*
 * Turns the current row of a SQLDelight cursor into one value, and the kind fixed at construction
 * picks the row shape, so one class serves several queries.
 */
package app.store;

import app.cash.sqldelight.db.SqlCursor;
import kotlin.jvm.functions.Function1;

/** Row mappers of the queries class, chosen by kind. */
public final class CursorMappers implements Function1 {
    public final int kind;

    public CursorMappers(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SqlCursor cursor = (SqlCursor) obj;
        // Only kinds 0 and 3 are matched, so every other kind, not just 23, takes the default
        // branch and reads column 0 as a Long.
        switch (this.kind) {
            case 0:
                // easyGet: scope, key, value, updated_at.
                return new EasySetting(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3));
            case 3:
                // allSources: the 13 source columns, then the six counts and plain_count.
                return new SourceRow(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                        cursor.getLong(8), cursor.getLong(9), cursor.getLong(10), cursor.getString(11), cursor.getLong(12),
                        cursor.getLong(13), cursor.getLong(14), cursor.getLong(15), cursor.getLong(16), cursor.getLong(17),
                        cursor.getLong(18), cursor.getLong(19));
            default:
                // Kind 23: the first column as a Long.
                return cursor.getLong(0);
        }
    }
}
