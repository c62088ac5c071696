/*
 * Selects one row by scope and key from the easy table for kind 0, or from the sync_item table for
 * any other kind. toString and w0 switch on the same kind, so the label names the SQL that runs.
 * The RowMapper constructor fixes kind 1, the EasyRowMapper one fixes kind 0, and the general one
 * takes the kind as given.
 */
package app.store;

import app.cash.sqldelight.db.QueryResult;
import app.discovery.ValueHandler;

public final class EasySyncQuery extends q2.a_2 {
    public final int kind;
    public final AppQueries database;
    public final String scope;
    public final String key;

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Tv.sq:easyGet";
            default:
                return "Tv.sq:syncItem";
        }
    }

    @Override
    public final QueryResult w0(kotlin.jvm.functions.Function1 mapper) {
        // Each branch passes a fixed integer id, the SQL, the mapper, the count 2 matching the two
        // ? placeholders, and a handler built with this query. A kind such as 5 lands in default
        // and runs the sync_item SELECT.
        switch (this.kind) {
            case 0:
                return ((s2.g_2) this.database.j).d(-1720539371, "SELECT easy.scope, easy.key, easy.value, easy.updated_at FROM easy WHERE scope = ? AND key = ?", mapper, 2, new ValueHandler(10, this));
            default:
                return ((s2.g_2) this.database.j).d(789257549, "SELECT sync_item.scope, sync_item.key, sync_item.value, sync_item.stamp, sync_item.origin, sync_item.seq, sync_item.pending FROM sync_item WHERE scope = ? AND key = ?", mapper, 2, new MultiCallback(0, this));
        }
    }

    public EasySyncQuery(AppQueries appQueries, String scope, String key, RowMapper rowMapper) {
        super(rowMapper);
        this.kind = 1;
        // Only this constructor dereferences scope and key, so a null throws NullPointerException
        // here; the other two store null as given.
        scope.getClass();
        key.getClass();
        this.database = appQueries;
        this.scope = scope;
        this.key = key;
    }

    public EasySyncQuery(AppQueries appQueries, String scope, String key, kotlin.jvm.functions.Function1 mapper, int kind) {
        super(mapper);
        this.kind = kind;
        this.database = appQueries;
        this.scope = scope;
        this.key = key;
    }

    public EasySyncQuery(AppQueries appQueries, String scope, String key, EasyRowMapper easyRowMapper) {
        super(easyRowMapper);
        this.kind = 0;
        this.database = appQueries;
        this.scope = scope;
        this.key = key;
    }
}
