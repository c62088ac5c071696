/*
 * Defines two suspend lambdas run by ApiClient.execute. DeleteSourceCoroutine deletes a source and
 * all rows derived from it in one database transaction. Only after the transaction does it notify
 * listeners of the touched tables and ask the owner to refresh channels for that source id.
 * StreamQuality looks up one setting by key in the database store and returns its value.
 */
package app.license

import kotlin.coroutines.Continuation

/** Deletes one source and everything it brought in, in one transaction (run by ApiClient.execute). */
class DeleteSourceCoroutine(
    private val owner: ApiClient,
    private val id: Long,
    completion: Continuation<*>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        val database = owner.database
        val driver = database.queries.driver
        database.transaction {
            // Order matters. stream_group, episode and podcast_episode rows are found through
            // subqueries on stream, series and podcast. If the parent rows went first, those
            // subqueries would find nothing and the child rows would stay behind. The source row
            // goes last.
            for (sql in STATEMENTS) {
                driver.execute(null, sql, 1) { bindLong(0, id) }
            }
        }
        // Runs after the transaction block returns, so listeners re-query only once all ten
        // deletes are done.
        database.queries.notifyQueries(NOTIFY_ID) { emit -> TABLES.forEach { emit(it) } }
        // Called last, with the deleted source id, once its rows are already gone.
        owner.refreshChannels(id)
    }

    private companion object {
        const val NOTIFY_ID = 1_904_221_317
        val TABLES = listOf("stream_group", "stream", "movie", "episode", "series", "podcast_episode", "podcast",
            "programme", "epg_channel", "source")
        val STATEMENTS = listOf(
            "DELETE FROM stream_group WHERE stream_id IN (SELECT id FROM stream WHERE source_id = ?)",
            "DELETE FROM stream WHERE source_id = ?",
            "DELETE FROM movie WHERE source_id = ?",
            "DELETE FROM episode WHERE series_id IN (SELECT id FROM series WHERE source_id = ?)",
            "DELETE FROM series WHERE source_id = ?",
            "DELETE FROM podcast_episode WHERE podcast_id IN (SELECT id FROM podcast WHERE source_id = ?)",
            "DELETE FROM podcast WHERE source_id = ?",
            "DELETE FROM programme WHERE source_id = ?",
            "DELETE FROM epg_channel WHERE source_id = ?",
            "DELETE FROM source WHERE id = ?"
        )
    }
}

/** Reads one setting (run by ApiClient.execute, which moves it to the database dispatcher). */
class StreamQuality(
    private val owner: ApiClient,
    private val settingKey: String,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend () -> String? {

    /**
     * Looks the key up on every call; nothing is kept between calls.
     */
    override suspend fun invoke(): String? = owner.database.store.entry(settingKey).value()
}
