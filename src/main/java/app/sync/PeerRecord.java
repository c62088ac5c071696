/*
 * Holds a peer's label, address and four long values, none of which can change after construction.
 */
package app.sync;

public final class PeerRecord {
    public final String address;
    public final long createdAt;
    public final long expiresAt;
    public final String label;
    public final long lastSeen;
    public final long size;

    /**
     * The argument order differs from the field order: lastSeen comes before size, and expiresAt
     * comes last, so these longs must be passed in exactly this order.
     */
    public PeerRecord(String label, String address, long createdAt, long lastSeen, long size, long expiresAt) {
        this.label = label;
        this.address = address;
        this.createdAt = createdAt;
        this.lastSeen = lastSeen;
        this.size = size;
        this.expiresAt = expiresAt;
    }
}
