/*
 * One shared FACTORY instance, and the class itself has no state or methods.
 */
package app.store;

/** The constructor reference of SyncPeer; only its instance is read. */
public final class SyncPeersFactory {
    public static final SyncPeersFactory FACTORY = new SyncPeersFactory();
}
