/*
 * Query object for one page of sync_item rows after a given seq, returning all seven columns in
 * ascending seq order.
 */
package app.store;

import app.db.BaseQuery;
import app.discovery.ValueHandler;
import function.Consumer;
import app.cash.sqldelight.db.QueryResult;
import sql.Driver;

public final class SyncChangesQuery extends BaseQuery {

    public final AppQueries database;
    public final long limit;
    public final long sinceSeq;

    public SyncChangesQuery(AppQueries appQueries, long sinceSeq, long limit, QueryCallbacks queryCallbacks) {
        super(queryCallbacks);
        this.database = appQueries;
        this.sinceSeq = sinceSeq;
        this.limit = limit;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Tv.sq:syncChangesSince";
    }

    @Override // app.db.BaseQuery
    public final QueryResult w0(kotlin.jvm.functions.Function1 consumer) {
        // seq > ? leaves out the starting seq itself: with sinceSeq 10 and limit 50 the result
        // starts at the first seq above 10 and holds at most 50 rows.
        return ((Driver) this.database.driver).query(1524542065, "SELECT sync_item.scope, sync_item.key, sync_item.value, sync_item.stamp, sync_item.origin, sync_item.seq, sync_item.pending FROM sync_item WHERE seq > ? ORDER BY seq LIMIT ?", consumer, 2, new ValueHandler(29, this));
    }
}
