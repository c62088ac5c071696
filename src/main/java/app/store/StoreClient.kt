/*
 * Sits between parsing and the database: the companion's flush pushes buffered entries through the
 * injected write function and keeps a running count, and updateRecording rewrites one recording
 * row and then notifies the watchers of that table.
 */
package app.store

import app.data.AppDatabase
import kotlin.jvm.internal.Ref

/**
 * Writes parsed entries to the database in batches ([write] stores one batch of a source) and
 * updates recording rows.
 */
class StoreClient(
    private val database: AppDatabase,
    private val write: (sourceId: Long, kind: Long, entries: List<String>) -> Unit,
) {

    /** Sets the state (and error) of recording [id]; a finished state also sets ended_at. */
    suspend fun updateRecording(id: Long, state: String?, error: Any?) {
        val queries = database.queries
        // The state is bound twice, once for the new value and once for the finished test, so a
        // null state keeps the old state and, because NULL IN (...) is not true, leaves ended_at
        // alone.
        queries.driver.execute(
            null,
            "UPDATE recording SET state = coalesce(?, state), error = ?, " +
                "ended_at = CASE WHEN ? IN ('done', 'failed') THEN coalesce(ended_at, ?) ELSE ended_at END WHERE id = ?",
            5,
        ) {
            bindString(0, state)
            bindString(1, error?.toString())
            bindString(2, state)
            // The current time is used only when ended_at is still NULL, so a second 'done' keeps
            // the first end time.
            bindLong(3, System.currentTimeMillis())
            bindLong(4, id)
        }
        queries.notifyQueries(0) { emit -> emit("recording") }
    }

    companion object {
        /**
         * Hands the buffered entries to [store] as one batch of source [sourceId], adds their count to
         * [count], reports the new total to [progress] and empties the buffer.
         */
        @JvmStatic
        fun flush(buffer: ArrayList<String>, store: StoreClient, count: Ref.LongRef, progress: (Any?) -> Any?, sourceId: Long, kind: Long) {
            if (buffer.isNotEmpty()) {
                // A copy is passed, so clearing the buffer afterwards cannot change the batch that
                // was handed over.
                store.write(sourceId, kind, ArrayList(buffer))
                count.element += buffer.size
                buffer.clear()
            }
            progress(count.element)
        }
    }
}
