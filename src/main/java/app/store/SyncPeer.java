/*
 * Holds one sync_peer row as an immutable value, with fields in the order allSyncPeers selects
 * them and putSyncPeer binds them. box, name and model are used directly in equals and hashCode,
 * so they must be non-null, matching the checks putSyncPeer makes. host, port, syncedAt and seenAt
 * may be null. The constructor performs no checks of its own.
 */
package app.store;

import app.discovery.DataClassHelpers;
import flutter.engine.StringHashHelpers;

public final class SyncPeer {
    public final String box;
    public final String name;
    public final String model;
    public final long seenSeq;
    public final String host;
    /**
     * port, syncedAt and seenAt are boxed so that nullable columns can be held as null instead of
     * a number.
     */
    public final Long port;
    public final Long syncedAt;
    public final Long seenAt;

    public SyncPeer(String box, String name, String model, long seenSeq, String host, Long port, Long syncedAt, Long seenAt) {
        this.box = box;
        this.name = name;
        this.model = model;
        this.seenSeq = seenSeq;
        this.host = host;
        this.port = port;
        this.syncedAt = syncedAt;
        this.seenAt = seenAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SyncPeer) {
                SyncPeer sync_peers = (SyncPeer) obj;
                // Compares all eight fields: box, name and model with String.equals, seenSeq with
                // ==, and the four nullable ones through a7.k_2.b.
                if (this.box.equals(sync_peers.box) && this.name.equals(sync_peers.name) && this.model.equals(sync_peers.model) && this.seenSeq == sync_peers.seenSeq && a7.k_2.b(this.host, sync_peers.host) && a7.k_2.b(this.port, sync_peers.port) && a7.k_2.b(this.syncedAt, sync_peers.syncedAt) && a7.k_2.b(this.seenAt, sync_peers.seenAt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from box's hash and folds in name and model, then seenSeq. Each nullable field
        // adds 0 when null before the next *31.
        int hash = StringHashHelpers.hashStep(StringHashHelpers.hashStep(this.box.hashCode() * 31, 31, this.name), 31, this.model);
        int hash2 = DataClassHelpers.hashLongStep(this.seenSeq, hash, 31);
        String str = this.host;
        int hash3 = (hash2 + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.port;
        int hash4 = (hash3 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.syncedAt;
        int hash5 = (hash4 + (l2 == null ? 0 : l2.hashCode())) * 31;
        Long l3 = this.seenAt;
        return hash5 + (l3 != null ? l3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output is prefixed Sync_peer, with labels following the column names.
        StringBuilder sb = StringHashHelpers.builderOf("Sync_peer(box=", this.box, ", name=", this.name, ", model=");
        sb.append(this.model);
        sb.append(", seen_seq=");
        sb.append(this.seenSeq);
        sb.append(", host=");
        sb.append(this.host);
        sb.append(", port=");
        sb.append(this.port);
        sb.append(", synced_at=");
        sb.append(this.syncedAt);
        sb.append(", seen_at=");
        sb.append(this.seenAt);
        sb.append(")");
        return sb.toString();
    }
}
