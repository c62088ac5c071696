/*
 * Holds an immutable page of sync changes, plus an object whose shared check defers to
 * SettingsSync.shared for each scope.
 */
package app.sync

/** One page of sync changes for a peer: the changes, the sequence to ask from next, whether more follow. */
class PeerBatch(val changes: List<WireItem>, val nextSeq: Long, val hasMore: Boolean)

/** SettingsSync's companion, whose shared filter (SettingsSync.Companion::shared) picks the scopes a foreign peer may read. */
object SyncScopes {
    fun shared(scope: String): Boolean = SettingsSync.shared(scope)
}
