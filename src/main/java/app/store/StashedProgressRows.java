/*
 * Holds one watch-progress snapshot as an immutable value with field-by-field equality. equals,
 * hashCode and toString cover all six fields in the same order, so instances that are equal also
 * hash alike. key is dereferenced directly in equals and hashCode and must be non-null, while
 * seriesKey may be null; the constructor checks neither.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;
import app.discovery.RowHelpers;
import text.StringBuilders;

public final class StashedProgressRows {
    public final String key;
    public final String seriesKey;
    public final long positionMs;
    public final long durationMs;
    public final long watched;
    public final long updatedAt;

    public StashedProgressRows(String str, String str2, long j, long j2, long j3, long j4) {
        this.key = str;
        this.seriesKey = str2;
        this.positionMs = j;
        this.durationMs = j2;
        this.watched = j3;
        this.updatedAt = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StashedProgressRows)) {
            return false;
        }
        StashedProgressRows stashedProgressRows = (StashedProgressRows) obj;
        // key uses String.equals, seriesKey uses Intrinsics.areEqual, which treats two nulls as
        // equal, and the four longs compare by value.
        if (this.key.equals(stashedProgressRows.key) && Intrinsics.areEqual(this.seriesKey, stashedProgressRows.seriesKey) && this.positionMs == stashedProgressRows.positionMs && this.durationMs == stashedProgressRows.durationMs && this.watched == stashedProgressRows.watched && this.updatedAt == stashedProgressRows.updatedAt) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the running total, which is then multiplied by 31; a null
        // seriesKey contributes 0.
        int hash = this.key.hashCode() * 31;
        String str = this.seriesKey;
        int seriesHash = (hash + (str == null ? 0 : str.hashCode())) * 31;
        // Nested RowHelpers.hashLong calls fold in positionMs, then durationMs, then watched, each
        // given the running hash and 31; Long.hashCode(updatedAt) is added last with no further
        // multiplication.
        return Long.hashCode(this.updatedAt) + RowHelpers.hashLong(this.watched, RowHelpers.hashLong(this.durationMs, RowHelpers.hashLong(this.positionMs, seriesHash, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The text uses snake_case labels such as series_key and position_ms, not the Java field
        // names.
        StringBuilder sb = StringBuilders.builderOf("StashedProgressRows(key=", this.key, ", series_key=", this.seriesKey, ", position_ms=");
        sb.append(this.positionMs);
        StringBuilders.appendLong(sb, ", duration_ms=", this.durationMs, ", watched=");
        return sb.append(this.watched).append(", updated_at=").append(this.updatedAt).append(")").toString();
    }
}
