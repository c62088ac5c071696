/*
 * Binds one nullable height and one id into a three-parameter statement, with the height before
 * and after the id.
 */
package app.store;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds height, id, height for the update that only raises a series height. */
public final class HeightBinder implements Function1 {
    public final Long height;
    public final long id;
    public final int kind;

    public HeightBinder(Long height, long id, int kind) {
        this.height = height;
        this.id = id;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SqlPreparedStatement statement = (SqlPreparedStatement) obj;
        // A null height is bound as SQL NULL through SQLDelight's nullable bindLong.
        statement.bindLong(0, this.height);
        statement.bindLong(1, this.id);
        // The same value goes to index 2 because the statement uses the height a second time.
        statement.bindLong(2, this.height);
        return Unit.INSTANCE;
    }
}
