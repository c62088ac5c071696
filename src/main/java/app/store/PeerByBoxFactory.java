/*
 * A stateless holder of one shared FACTORY instance, with no methods.
 */
package app.store;

/** The constructor reference of SyncPeer; only its instance is read. */
public final class PeerByBoxFactory {
    public static final PeerByBoxFactory FACTORY = new PeerByBoxFactory();
}
