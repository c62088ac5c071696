/*
 * Gives subclasses one hook, w0, that runs the statement with a cursor mapper. execute routes
 * every SQLDelight call to w0, so x0, y0 and z0 all end there. Listener registration is ignored,
 * so these queries never notify observers.
 */
package q2;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Base of the hand-written query classes: SQLDelight's Query, run through w0 and read with x0
 * (all rows), y0 (exactly one) and z0 (one or null).
 */
public abstract class a_2<T> extends Query<T> {
    public a_2(Function1<? super SqlCursor, ? extends T> mapper) {
        super(mapper);
    }

    public abstract QueryResult w0(Function1 mapper);

    @Override
    public <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
        // The cast is unchecked, so w0 must return the QueryResult produced by applying the given
        // mapper.
        return (QueryResult<R>) w0(mapper);
    }

    public final List<T> x0() {
        return executeAsList();
    }

    public final T y0() {
        // executeAsOne throws when there is no row or more than one.
        return executeAsOne();
    }

    public final T z0() {
        // Still throws when the query yields more than one row.
        return executeAsOneOrNull();
    }

    @Override
    public void addListener(Query.Listener listener) {
    }

    @Override
    public void removeListener(Query.Listener listener) {
    }
}
