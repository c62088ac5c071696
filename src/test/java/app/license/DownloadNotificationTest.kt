/*
 * Inserts two download rows for profile 2 and passes two matching MediaItems to
 * DownloadGroupLambda action 0, then reads the notification rows cached under "download:2". The
 * expected rows show the format. An episode shows its show, an SxxEyy code and its title. A movie
 * whose title equals its show is named once. A done item shows its size, 500 bytes as "500 B", and
 * a failed item shows its error.
 */
package app.license

import app.notify.NotificationItem
import app.testCore
import license.ItemStatus
import license.MediaItem
import license.MediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The download notification rows (DownloadGroupLambda action 0, the value provider MediaItemParser is given). */
@RunWith(RobolectricTestRunner::class)
class DownloadNotificationTest {

    @Test
    fun finishedAndFailedDownloadsAreListedPerProfile() {
        val core = testCore()
        // Both rows belong to profile 2, the number in the cache key read below.
        core.database.queries.driver.execute(null, "INSERT INTO download (id, key, kind, profile_id) VALUES (1, 'e1', 'episode', 2), (2, 'm1', 'movie', 2)", 0)
        fun item(id: Long, show: String, season: Int?, episode: Int?, title: String, status: ItemStatus, error: String? = null) =
            MediaItem(id, "k$id", MediaType.EPISODE, null, show, season, episode, title, null, null, null, null, null, "http://127.0.0.1:1/$id",
                null, null, 500L, 500L, status, error, 0L, null, null)
        DownloadGroupLambda(core, 0).a(listOf(
            item(1, "Serie", 1, 2, "Pilot", ItemStatus.DONE),
            item(2, "Film", null, null, "Film", ItemStatus.FAILED, "Platte voll"),
        ))
        @Suppress("UNCHECKED_CAST")
        val rows = core.cache.rows["download:2"] as List<NotificationItem>
        // Show, episode code and a distinct episode title; the size when done, else the error.
        assertEquals(listOf("Serie – S01E02 – Pilot;500 B;true", "Film;Platte voll;false"), rows.map { "${it.title};${it.detail};${it.done}" })
    }
}
