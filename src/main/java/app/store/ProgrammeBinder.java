/*
 * Carries one programme's nine values and, when invoked with a prepared statement, binds them by
 * position: the source id, the guide id, the start and stop times, then five texts.
 */
package app.store;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Binds the nine columns of a programme insert at indexes 0 to 8. */
public final class ProgrammeBinder implements Function1 {
    public final long sourceId;
    public final String epgId;
    public final long start;
    public final long stop;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String category;
    public final String words;

    /**
     * The constructor takes the values in bind order, so callers must pass them in the order the
     * insert lists its columns.
     */
    public ProgrammeBinder(long sourceId, String epgId, long start, long stop, String title, String subtitle,
            String description, String category, String words) {
        this.sourceId = sourceId;
        this.epgId = epgId;
        this.start = start;
        this.stop = stop;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.category = category;
        this.words = words;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SqlPreparedStatement statement = (SqlPreparedStatement) obj;
        statement.bindLong(0, this.sourceId);
        statement.bindString(1, this.epgId);
        // start and stop are primitive longs and never bind as NULL, while any of the five texts
        // may.
        statement.bindLong(2, this.start);
        statement.bindLong(3, this.stop);
        statement.bindString(4, this.title);
        statement.bindString(5, this.subtitle);
        statement.bindString(6, this.description);
        statement.bindString(7, this.category);
        // words fills index 8, the last of the nine parameters.
        statement.bindString(8, this.words);
        return Unit.INSTANCE;
    }
}
