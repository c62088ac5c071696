/*
 * Holds one string and, when SQLDelight invokes it with a statement, binds that string as the
 * statement's only parameter.
 */
package app.store;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds one string at index 0; the kind only tells the statements apart. */
public final class KeyBinder implements Function1 {
    public final String key;
    public final int kind;

    public KeyBinder(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((SqlPreparedStatement) obj).bindString(0, this.key);
        return Unit.INSTANCE;
    }
}
