/*
 * Holds one sync_item row as an immutable value whose seven fields match the columns
 * AppQueries.putSyncItem writes. equals and hashCode cover all seven fields, and toString prints
 * column-style names.
 */
package app.store;

import app.discovery.DataClassHelpers;
import flutter.engine.StringHashHelpers;

public final class SyncItem {
    public final String scope;
    public final String key;
    public final String value;
    public final long stamp;
    public final String origin;
    public final long seq;
    public final long pending;

    /**
     * key and origin are null-checked here, but scope is not, even though equals and hashCode call
     * scope's methods directly, so a null scope fails there. value may be null.
     */
    public SyncItem(long stamp, long seq, long pending, String scope, String key, String value, String origin) {
        key.getClass();
        origin.getClass();
        this.scope = scope;
        this.key = key;
        this.value = value;
        this.stamp = stamp;
        this.origin = origin;
        this.seq = seq;
        this.pending = pending;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SyncItem) {
                SyncItem sync_items = (SyncItem) obj;
                // scope uses String.equals, the three longs use ==, and the other strings go
                // through a7.k_2.b; any difference yields false.
                if (this.scope.equals(sync_items.scope) && a7.k_2.b(this.key, sync_items.key) && a7.k_2.b(this.value, sync_items.value) && this.stamp == sync_items.stamp && a7.k_2.b(this.origin, sync_items.origin) && this.seq == sync_items.seq && this.pending == sync_items.pending) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = StringHashHelpers.hashStep(this.scope.hashCode() * 31, 31, this.key);
        String str = this.value;
        int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        int hash3 = StringHashHelpers.hashStep(DataClassHelpers.hashLongStep(this.stamp, hash2, 31), 31, this.origin);
        int hash4 = DataClassHelpers.hashLongStep(this.seq, hash3, 31);
        // pending is added last without a further *31, like the final field of the other row
        // classes.
        return Long.hashCode(this.pending) + hash4;
    }

    @Override
    public final String toString() {
        // value is labelled value_ in the output, while the other labels match the column names.
        StringBuilder sb = StringHashHelpers.builderOf("Sync_item(scope=", this.scope, ", key=", this.key, ", value_=");
        sb.append(this.value);
        sb.append(", stamp=");
        sb.append(this.stamp);
        sb.append(", origin=");
        sb.append(this.origin);
        sb.append(", seq=");
        sb.append(this.seq);
        sb.append(", pending=");
        sb.append(this.pending);
        sb.append(")");
        return sb.toString();
    }
}
