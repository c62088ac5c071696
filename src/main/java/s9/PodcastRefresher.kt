/*
 * addPodcast hands one podcast to PodcastSync.syncPodcast with a fresh CoroutineScope on
 * Dispatchers.IO, the source id, and the index narrowed to Int. The clock argument is not used.
 */
package s9

import app.data.AppDatabase
import app.model.Podcast
import app.podcast.PodcastSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Adds a podcast that came in by sync to the "podcasts" source. */
object PodcastRefresher {
    @JvmStatic
    fun addPodcast(database: AppDatabase, clock: () -> Any?, sourceId: Long, index: Long, podcast: Podcast) {
        // toInt keeps only the low 32 bits, so an index above Int.MAX_VALUE wraps around.
        PodcastSync.syncPodcast(CoroutineScope(Dispatchers.IO), database, sourceId, index.toInt(), podcast)
    }
}
