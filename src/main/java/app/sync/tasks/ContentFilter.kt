/*
 * Reads the whole visibility table once, at construction, into a map, and isAllowed then answers
 * from that snapshot without going back to the database.
 */
package app.sync.tasks

import app.cash.sqldelight.db.QueryResult
import app.data.AppDatabase

/**
 * What the hidden flags are computed from (TaskDispatcher kind 3): the show flags of the visibility
 * table, by the item's own key ("c:", "m:", "s:" + key) or else by its group ("g:<source id>:<group>").
 * Items without a flag are shown.
 */
class ContentFilter(database: AppDatabase) {
    private val flags: Map<String, Boolean> = database.queries.driver.executeQuery(
        null,
        "SELECT key, show FROM visibility",
        { cursor ->
            val rows = HashMap<String, Boolean>()
            while (cursor.next().value) {
                // Rows with a null key are skipped, a null show counts as shown, and any nonzero
                // value means shown.
                rows[cursor.getString(0) ?: continue] = (cursor.getLong(1) ?: 1L) != 0L
            }
            QueryResult.Value(rows)
        },
        0,
    ).value

    /**
     * Example: with only g:4:News set to false, isAllowed(4, "c:x", "News", ...) returns false
     * because c:x has no flag of its own.
     */
    fun isAllowed(sourceId: Long, key: String, group: String?, lang: String?, tag: String?): Boolean =
        flags[key] ?: group?.let { flags["g:$sourceId:$it"] } ?: true
}
