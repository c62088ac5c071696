package app.sync

/** One page of sync changes for a peer: the changes, the sequence to ask from next, whether more follow. */
class PeerBatch(val changes: List<WireItem>, val nextSeq: Long, val hasMore: Boolean)

/** SettingsSync's scope filter as PeerManager references it (SettingsSync.Companion::shared). */
object SyncScopes {
    fun shared(scope: String): Boolean = SettingsSync.shared(scope)
}
