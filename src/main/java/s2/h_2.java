/*
 * Binding aliases: b binds a nullable Long, while d and the value-first bindString pass their
 * arguments on in SQLDelight's index-first order.
 */
package s2;

import app.cash.sqldelight.db.SqlPreparedStatement;

/** SQLDelight's SqlPreparedStatement with the short names and the value-first bindString the binders use. */
public interface h_2 extends SqlPreparedStatement {
    default void b(int index, Long value) {
        bindLong(index, value);
    }

    default void d(String value, int index) {
        bindString(index, value);
    }

    /**
     * The swapped parameter order makes this an overload of bindString(int, String), not an
     * override.
     */
    default void bindString(String value, int index) {
        bindString(index, value);
    }
}
