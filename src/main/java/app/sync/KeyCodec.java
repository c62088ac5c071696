/*
 * A static entry point that returns the result of PeerUtils.categoryOf for the key unchanged.
 */
package app.sync;

/** Sync category of a setting key (same as PeerUtils.categoryOf). */
public final class KeyCodec {
    private KeyCodec() {
    }

    public static SyncCategory categoryOf(String key) {
        return PeerUtils.categoryOf(key);
    }
}
