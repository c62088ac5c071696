/*
 * Aliases SqlCursor getters: a and optionalLong both read a Long, while b and text read a String.
 * Each returns null for a SQL NULL column.
 */
package s2;

import app.cash.sqldelight.db.SqlCursor;

/** SQLDelight's SqlCursor with the short names the row mappers use. */
public interface a_2 extends SqlCursor {
    default Long a(int index) {
        return getLong(index);
    }

    default String b(int index) {
        return getString(index);
    }

    default String text(int index) {
        return getString(index);
    }

    default Long optionalLong(int index) {
        return getLong(index);
    }
}
