/*
 * Wraps a value that is already computed, so getValue and await both return it at once. await
 * never suspends and leaves its continuation untouched.
 */
package app.results;

import kotlin.coroutines.Continuation;

/** A ready query result, for Java code that cannot build SQLDelight's QueryResult.Value. */
public final class QueryResult implements app.cash.sqldelight.db.QueryResult {
    private final Object value;

    public QueryResult(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object await(Continuation continuation) {
        return this.value;
    }
}
