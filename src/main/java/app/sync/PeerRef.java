/*
 * Pairs a name with a boxed Long timestamp that may be null.
 */
package app.sync;

public final class PeerRef {
    public final String name;
    public final Long timestamp;

    public PeerRef(String name, Long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
