/*
 * Writes one watch-progress row as a suspendable task. a(...) builds a copy bound to the given
 * continuation and runs q on it. q passes the key, series key, position, duration, watched flag
 * and the ticker's value to the owner's putWatchProgress and returns its result.
 */
package app.license;

public final class SaveWatchProgressTask extends q6.i_2 implements z6.e_2 {
    public final ApiClient owner;
    public final String key;
    public final String seriesKey;
    public final long positionMs;
    public final long durationMs;
    /**
     * The position and duration are passed through unchanged; nothing here checks that the
     * position is within the duration.
     */
    public final boolean watched;

    public SaveWatchProgressTask(ApiClient appContext, String key, String seriesKey, long positionMs, long durationMs, boolean watched, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.owner = appContext;
        this.key = key;
        this.seriesKey = seriesKey;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.watched = watched;
    }

    /**
     * ticker.d() is cast to Number, so a ticker value of another type throws ClassCastException
     * before any row is written.
     */
    @Override
    public final Object q(Object obj) {
        k6.a_2.e(obj);
        // watched is stored as 1 or 0. The row is stamped with the ticker's current value.
        return this.owner.database.queries.putWatchProgress(this.key, this.seriesKey, this.positionMs, this.durationMs, this.watched ? 1L : 0L, ((Number) this.owner.ticker.d()).longValue());
    }

    @Override
    public final Object a(Object obj) {
        // Each run happens on a fresh copy bound to the given continuation, never on this
        // instance.
        return ((SaveWatchProgressTask) m((kotlin.coroutines.Continuation) obj)).q(k6.x_2.a);
    }

    @Override
    public final kotlin.coroutines.Continuation m(kotlin.coroutines.Continuation continuation) {
        // The copy carries every captured argument unchanged.
        return new SaveWatchProgressTask(this.owner, this.key, this.seriesKey, this.positionMs, this.durationMs, this.watched, continuation);
    }
}
