/*
 * The transaction argument is never read; sortedWith makes a sorted copy, so the caller's pending
 * list keeps its order.
 */
package u4

import app.store.SyncItem
import app.sync.SettingsSync
import app.sync.SortByOrder
import app.sync.WireItem

/**
 * Transaction body: applies the sync items still marked pending again, in SortByOrder order; each
 * one that applies now loses its pending flag. Added and removed source ids are collected.
 */
class ApplyPendingLambda(
    private val pending: List<SyncItem>,
    private val sync: SettingsSync,
    private val added: ArrayList<Any?>,
    private val removed: ArrayList<Any?>,
) : (Any?) -> Unit {

    override fun invoke(transaction: Any?) {
        @Suppress("UNCHECKED_CAST")
        for (item in pending.sortedWith(SortByOrder(sync, 1) as Comparator<SyncItem>)) {
            // Items shouldSync rejects are skipped, leaving their row untouched.
            if (!sync.shouldSync(item.scope, item.key)) continue
            val change = WireItem(item.stamp, item.scope, item.key, item.value, item.origin)
            if (sync.applyChange(change, added, removed)) {
                // The row is rewritten with the same values except 0 in the third position; items
                // that applyChange refuses are not rewritten.
                sync.database.queries.putSyncItem(item.stamp, item.seq, 0L, item.scope, item.key, item.value, item.origin)
            }
        }
    }
}
