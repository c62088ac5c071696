/*
 * Query object that lists one channel's programmes overlapping a time window, joining programme to
 * channel on EPG source and id and ordering by start time.
 */
package app.store;

import app.db.BaseQuery;
import app.discovery.ValueHandler;
import function.Consumer;
import app.cash.sqldelight.db.QueryResult;
import sql.Driver;

public final class ProgrammesBetweenQuery extends BaseQuery {
    public final AppQueries database;
    public final String channelKey;
    public final long endTime;
    public final long startTime;

    public ProgrammesBetweenQuery(AppQueries appQueries, String channelKey, long startTime, long endTime, ValueHandler valueHandler) {
        super(valueHandler);
        channelKey.getClass();
        this.database = appQueries;
        this.channelKey = channelKey;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Tv.sq:programmesBetween";
    }

    @Override // app.db.BaseQuery
    public final QueryResult w0(kotlin.jvm.functions.Function1 consumer) {
        // The window test keeps any programme that overlaps it: with start 100 and end 200, a
        // programme from 50 to 150 matches, but one from 200 to 300 does not because its start is
        // not below 200.
        return ((Driver) this.database.driver).query(-453197550, "SELECT p.start, p.stop, p.title, p.subtitle, p.description, p.category\nFROM programme p JOIN channel c ON c.epg_source_id = p.source_id AND c.epg_id = p.epg_id\nWHERE c.key = ? AND p.stop > ? AND p.start < ?\nORDER BY p.start", consumer, 3, new ValueHandler(18, this));
    }
}
