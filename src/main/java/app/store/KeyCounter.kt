/*
 * Lets a transaction body be passed as a function: each call builds a fresh SyncStateBuilder from
 * the stored sync, key and counter and applies it to the transaction.
 */
package app.store

import app.sync.SettingsSync
import kotlin.jvm.internal.Ref

/**
 * Transaction body: writes the local state that differs from sync_item into sync_item, as changes
 * of origin [key] (SyncStateBuilder's diff); [out] gets the number of rows written.
 */
class KeyCounter(private val sync: SettingsSync, private val key: String, private val out: Ref.IntRef) :
    (Any?) -> Unit {

    override fun invoke(transaction: Any?) {
        SyncStateBuilder(sync, key, out).apply(transaction)
    }
}
