/*
 * Immutable value for one watch-progress row: a key, an optional series key, position, duration, a
 * watched value and an update time, with equals, hashCode and toString over all six.
 */
package app.store;

import app.discovery.RowSupport;

public final class WatchProgressRow {
    /**
     * key must be non-null because equals and hashCode use it with no null test; seriesKey may be
     * null.
     */
    public final String key;
    public final String seriesKey;
    public final long positionMs;
    public final long durationMs;
    /**
     * Stored as a long and compared by value, so any two different numbers make different rows.
     */
    public final long watched;
    public final long updatedAt;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WatchProgressRow) {
                WatchProgressRow watchProgressRow = (WatchProgressRow) obj;
                if (this.key.equals(watchProgressRow.key) && a7.k_2.b(this.seriesKey, watchProgressRow.seriesKey) && this.positionMs == watchProgressRow.positionMs && this.durationMs == watchProgressRow.durationMs && this.watched == watchProgressRow.watched && this.updatedAt == watchProgressRow.updatedAt) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Takes key's hash times 31, adds seriesKey's hash or 0 for null, and multiplies by 31.
        // Each long then goes through RowSupport.hashLong, and updatedAt is added last with no
        // trailing multiply.
        int keyHash = this.key.hashCode() * 31;
        String seriesKey = this.seriesKey;
        int result = (keyHash + (seriesKey == null ? 0 : seriesKey.hashCode())) * 31;
        result = RowSupport.hashLong(this.positionMs, result, 31);
        result = RowSupport.hashLong(this.durationMs, result, 31);
        result = RowSupport.hashLong(this.watched, result, 31);
        return Long.hashCode(this.updatedAt) + result;
    }

    @Override
    public final String toString() {
        // Prints under the label Watch_progress with snake_case names, with a null seriesKey shown
        // as the text null.
        StringBuilder builder = new StringBuilder("Watch_progress(key=");
        builder.append(this.key);
        builder.append(", series_key=");
        builder.append(this.seriesKey);
        builder.append(", position_ms=");
        builder.append(this.positionMs);
        builder.append(", duration_ms=");
        builder.append(this.durationMs);
        builder.append(", watched=");
        builder.append(this.watched);
        builder.append(", updated_at=");
        return builder.append(this.updatedAt).append(")").toString();
    }

    public WatchProgressRow(String key, String seriesKey, long positionMs, long durationMs, long watched, long updatedAt) {
        this.key = key;
        this.seriesKey = seriesKey;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.watched = watched;
        this.updatedAt = updatedAt;
    }
}
