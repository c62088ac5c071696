/*
 * Upserts one podcast row per source and key through raw SQL on the SQLDelight driver, then
 * notifies listeners of the podcast table. A lookup by source id and key decides between insert
 * and update. Categories are flattened into one comma-separated string, falling back to the single
 * category field.
 */
package app.podcast

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.data.AppDatabase
import app.model.Podcast
import kotlinx.coroutines.CoroutineScope

/** Writes the podcasts of a source into the `podcast` table. */
object PodcastSync {

    /**
     * Stores [podcast] as a podcast of source [sourceId]: a new row, or the existing row of the same
     * key with the feed's current data.
     */
    @JvmStatic
    fun syncPodcast(scope: CoroutineScope, store: AppDatabase, sourceId: Long, index: Int, podcast: Podcast) {
        val driver: SqlDriver = store.queries.driver
        // Reads only the id of the first matching row; an empty cursor gives null, which selects
        // the insert path.
        val existing = driver.executeQuery(
            null,
            "SELECT id FROM podcast WHERE source_id = ? AND key = ?",
            { cursor -> QueryResult.Value(if (cursor.next().value) cursor.getLong(0) else null) },
            2,
        ) {
            bindLong(0, sourceId)
            bindString(1, podcast.key)
        }.value
        // Example: categories [News, Tech] give "News,Tech"; no categories with category Jazz give
        // "Jazz"; neither gives null.
        val categories = (podcast.categories.ifEmpty { listOfNotNull(podcast.category) }).joinToString(",").ifEmpty { null }
        if (existing == null) {
            driver.execute(
                null,
                "INSERT INTO podcast (source_id, key, feed_url, name, author, description, image, language, categories) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                9,
            ) {
                bindLong(0, sourceId)
                bindString(1, podcast.key)
                bindString(2, podcast.url)
                bindString(3, podcast.title)
                bindString(4, podcast.author)
                bindString(5, podcast.description)
                bindString(6, podcast.image)
                bindString(7, podcast.language)
                // A new row gets an empty string rather than null when there are no categories.
                bindString(8, categories ?: "")
            }
        } else {
            // On update, feed_url and name are always overwritten. The coalesce columns keep their
            // stored value when the new one is null, so a null image leaves the old image in
            // place.
            driver.execute(
                null,
                "UPDATE podcast SET feed_url = ?, name = ?, author = coalesce(?, author), description = coalesce(?, description), " +
                    "image = coalesce(?, image), language = coalesce(?, language), categories = coalesce(?, categories) WHERE id = ?",
                8,
            ) {
                bindString(0, podcast.url)
                bindString(1, podcast.title)
                bindString(2, podcast.author)
                bindString(3, podcast.description)
                bindString(4, podcast.image)
                bindString(5, podcast.language)
                bindString(6, categories)
                bindLong(7, existing)
            }
        }
        // Runs after either branch, so observers of the podcast table are notified for inserts and
        // updates alike.
        store.queries.notifyQueries(0) { emit -> emit("podcast") }
    }
}
