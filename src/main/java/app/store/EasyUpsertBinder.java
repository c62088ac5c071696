/*
 * Captures one settings row and, when SQLDelight invokes it with a prepared statement, binds its
 * four values in column order.
 */
package app.store;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds scope, key, value and updatedAt of an easy row at indexes 0 to 3. */
public final class EasyUpsertBinder implements Function1 {
    public final String scope;
    public final String key;
    public final String value;
    public final long updatedAt;

    public EasyUpsertBinder(String scope, String key, String value, long updatedAt) {
        this.scope = scope;
        this.key = key;
        this.value = value;
        this.updatedAt = updatedAt;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Indexes are zero-based, so the statement's parameters must appear as scope, key, value,
        // then the time.
        SqlPreparedStatement statement = (SqlPreparedStatement) obj;
        statement.bindString(0, this.scope);
        statement.bindString(1, this.key);
        statement.bindString(2, this.value);
        // updatedAt is a primitive long, so this parameter is never bound as NULL, unlike the
        // three strings.
        statement.bindLong(3, this.updatedAt);
        return Unit.INSTANCE;
    }
}
