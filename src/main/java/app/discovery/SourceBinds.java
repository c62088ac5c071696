/*
 * bindSourceId binds a long at index on a SQLDelight statement, taking the value before the
 * position.
 */
package app.discovery;

import app.cash.sqldelight.db.SqlPreparedStatement;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class SourceBinds {

    private SourceBinds() {
    }

    public static void bindSourceId(SqlPreparedStatement statement, Long v, int index) {
        statement.bindLong(index, v);
    }
}
