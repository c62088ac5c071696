/*
 * Holds a single shared FACTORY instance, and the class has no methods or state.
 */
package app.store;

/** The constructor reference of SyncPeer; only its instance is read. */
public final class EpisodeRecordConstructor {
    public static final EpisodeRecordConstructor FACTORY = new EpisodeRecordConstructor();
}
