/*
 * Binds the old and new channel keys into a prepared statement as SQLDelight's binder callback.
 * Kind 1 adds a third parameter. Indexes here are 0-based.
 */
package app.queries;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Moves rows from an old channel key to a new one: kind 0 binds newKey, oldKey; kind 1 newKey, oldKey, newKey. */
public final class KeyRemapBinder implements Function1 {
    public final int kind;
    public final String newKey;
    public final String oldKey;

    public KeyRemapBinder(int kind, String newKey, String oldKey) {
        this.kind = kind;
        this.newKey = newKey;
        this.oldKey = oldKey;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object preparedStatement) {
        SqlPreparedStatement statement = (SqlPreparedStatement) preparedStatement;
        statement.bindString(0, this.newKey);
        statement.bindString(1, this.oldKey);
        // Any kind other than 1, not only 0, binds just the first two parameters.
        if (this.kind == 1) {
            statement.bindString(2, this.newKey);
        }
        return Unit.INSTANCE;
    }
}
