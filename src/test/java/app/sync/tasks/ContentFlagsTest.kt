package app.sync.tasks

import app.discovery.ClientRequest
import app.dispatch.DispatchKind
import app.jobs.TransferTask
import app.license.TextResolver
import app.rows
import app.testCore
import app.transfer.TransferSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Podcast de-dup (TaskDispatcher kind 2), hidden flags (kind 3) and a failed transfer (kind 11) of jobs.md §5. */
@RunWith(RobolectricTestRunner::class)
class ContentFlagsTest {

    private val core = testCore()

    private fun exec(sql: String) = core.database.queries.driver.execute(null, sql, 0)

    @Test
    fun podcastsOfAnotherEnabledSourceAreDroppedWithTheirEpisodes() {
        exec("INSERT INTO source (id, name, kind, url, enabled) VALUES (1, 'A', 'opml', 'a', 1), (2, 'B', 'opml', 'b', 1), (3, 'C', 'opml', 'c', 0)")
        exec("INSERT INTO podcast (id, source_id, key, name) VALUES (1, 1, 'p1', 'Eins'), (2, 1, 'p2', 'Zwei'), (3, 1, 'p3', 'Drei'), " +
            "(4, 2, 'p1', 'Eins'), (5, 3, 'p3', 'Drei')")
        exec("INSERT INTO podcast_episode (id, podcast_id) VALUES (1, 1), (2, 2), (3, 3), (4, 4)")
        TaskDispatcher(2, ClientRequest(core), 1L).invoke(null)
        // p1 is also in the enabled source 2; p3 only in the disabled source 3.
        assertEquals(listOf("1;p2", "1;p3", "2;p1", "3;p3"), core.rows("SELECT source_id, key FROM podcast ORDER BY source_id, key"))
        assertEquals(listOf("2", "3", "4"), core.rows("SELECT id FROM podcast_episode ORDER BY id"))
    }

    @Test
    fun hiddenFlagsFollowTheVisibilityOfKeysAndGroups() {
        exec("INSERT INTO source (id, name, kind, url, enabled) VALUES (1, 'A', 'm3u', 'a', 1), (2, 'B', 'm3u', 'b', 0)")
        exec("INSERT INTO stream (id, source_id, key, channel_key, name, group_title, url) VALUES " +
            "(1, 1, 's1', 'news', 'News', 'Nachrichten', 'u'), (2, 1, 's2', 'sport', 'Sport', 'Sport', 'u'), " +
            "(3, 1, 's3', 'kids', 'Kids', 'Kinder', 'u'), (4, 2, 's4', 'off', 'Off', 'Sport', 'u')")
        exec("INSERT INTO channel (key, name, hidden) VALUES ('news', 'News', 1), ('sport', 'Sport', 0), ('kids', 'Kids', 0), ('off', 'Off', 0)")
        exec("INSERT INTO movie (id, source_id, key, name, group_title, lang, hidden) VALUES (1, 1, 'm1', 'Film', 'Filme', 'de', 0), (2, 1, 'm2', 'Alt', 'Filme', 'de', 1)")
        exec("INSERT INTO series (id, source_id, key, name, group_title, lang, hidden) VALUES (1, 1, 'x1', 'Serie', 'Serien', 'de', 0)")
        // The group "Sport" of source 1 is hidden, but the channel "kids" itself; the movie m2 is shown by its own key.
        exec("INSERT INTO visibility (key, show) VALUES ('g:1:Sport', 0), ('c:kids', 0), ('g:1:Filme', 0), ('m:m2', 1), ('s:x1', 0)")
        TaskDispatcher(3, TextResolver(core.database), ContentFilter(core.database)).invoke(null)
        assertEquals(listOf("kids;1", "news;0", "off;1", "sport;1"), core.rows("SELECT key, hidden FROM channel ORDER BY key"))
        assertEquals(listOf("m1;1", "m2;0"), core.rows("SELECT key, hidden FROM movie ORDER BY key"))
        assertEquals(listOf("x1;1"), core.rows("SELECT key, hidden FROM series"))
    }

    @Test
    fun onlyAFailedTransferIsPosted() {
        val session = TransferSession()
        val posted = ArrayList<Pair<Any?, Any?>>()
        session.dispatcher.listeners.add { kind: Any?, task: Any? -> posted += kind to task }
        val task = TransferTask(1L, "http://127.0.0.1:1/f")
        TaskDispatcher(11, session, task).invoke(null)
        TaskDispatcher(11, session, task).invoke(IllegalStateException("gone"))
        assertEquals(listOf<Pair<Any?, Any?>>(DispatchKind.FAILED to task), posted)
    }
}
