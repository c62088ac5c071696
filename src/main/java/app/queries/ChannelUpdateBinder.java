/*
 * Binds the three stored values of a channel update to parameters 0, 1 and 2 of a prepared
 * statement when the SQL driver invokes it. The values are captured at construction and bound
 * later. The SQL's parameter order must therefore be categories, genres, then key.
 */
package app.queries;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds live categories, nonstop genres and the channel key of a channel update. */
public final class ChannelUpdateBinder implements Function1 {
    public final String liveCategories;
    public final String nonstopGenres;
    public final String key;
    public final int kind;

    public ChannelUpdateBinder(String liveCategories, String nonstopGenres, String key, int kind) {
        this.liveCategories = liveCategories;
        this.nonstopGenres = nonstopGenres;
        this.key = key;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object preparedStatement) {
        SqlPreparedStatement statement = (SqlPreparedStatement) preparedStatement;
        statement.bindString(0, this.liveCategories);
        statement.bindString(1, this.nonstopGenres);
        statement.bindString(2, this.key);
        return Unit.INSTANCE;
    }
}
