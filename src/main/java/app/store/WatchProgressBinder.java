/*
 * Binds the six putWatchProgress arguments into a prepared statement at zero-based indexes 0 to 5,
 * in the column order of its INSERT.
 */
package app.store;

public final class WatchProgressBinder implements z6.e_2 {
    public final String key;
    public final String seriesKey;
    public final long positionMs;
    public final long durationMs;
    public final long watched;
    public final long updatedAt;

    public WatchProgressBinder(String key, String seriesKey, long positionMs, long durationMs, long watched, long updatedAt) {
        this.key = key;
        this.seriesKey = seriesKey;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.watched = watched;
        this.updatedAt = updatedAt;
    }

    @Override
    public final Object a(Object obj) {
        s2.h_2 statementBinder = (s2.h_2) obj;
        statementBinder.getClass();
        // Strings are bound with d(value, index) and longs with b(index, value). Because the
        // argument order differs between the two, changing a field's type also means reordering
        // the call.
        statementBinder.d(this.key, 0);
        statementBinder.d(this.seriesKey, 1);
        statementBinder.b(2, this.positionMs);
        statementBinder.b(3, this.durationMs);
        statementBinder.b(4, this.watched);
        statementBinder.b(5, this.updatedAt);
        return k6.x_2.a;
    }
}
