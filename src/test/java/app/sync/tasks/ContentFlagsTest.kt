/*
 * Tests three content rules of the core. The local XtreamProvider serves whatever playlist is set,
 * core.updateSource stores it, and the podcast, channel, movie and series tables are read back
 * with rows. Synced visibility items set hidden flags. TaskDispatcher kind 11 posts to its
 * session's listeners. JUnit makes a new instance per test, so each test gets its own provider and
 * core, and the provider is stopped after each test.
 */
package app.sync.tasks

import app.dispatch.DispatchKind
import app.jobs.TransferTask
import app.rows
import app.sync.WireItem
import app.testCore
import app.transfer.TransferSession
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.XtreamProvider

/** Podcast de-dup (TaskDispatcher kind 2) after a refresh, hidden flags (kind 3) after a synced item, a failed transfer (kind 11). */
@RunWith(RobolectricTestRunner::class)
class ContentFlagsTest {

    private val provider = XtreamProvider().start()
    private val core = testCore()

    @After
    fun stop() = provider.stop()

    /**
     * Sets the list the server will answer with, then updates the source with a no-op progress
     * callback. The 20-second timeout turns a hung update into a failed test instead of a hang.
     */
    private fun refresh(id: Long, list: String) {
        provider.playlist = list
        runBlocking { withTimeout(20_000) { core.updateSource(id) {} } }
    }

    @Test
    fun theSameFeedInTwoSourcesIsKeptOnce() {
        // Both sources point at the same server, so both read whichever playlist is set at refresh
        // time; the s parameter only gives each a distinct URL.
        for (name in listOf("A", "B")) {
            core.database.queries.insertSource(name, "opml", provider.url + "/get.php?username=user&password=pass&s=$name", null, null, null, null, 1L)
        }
        val opml = """<?xml version="1.0"?><opml version="2.0"><body><outline text="Wissen">%s</outline></body></opml>"""
        // Eins appears in both sources with the same xmlUrl. The expected rows keep it under
        // source 1, which is refreshed first, and leave it out of source 2, while Drei is still
        // added there.
        refresh(1L, opml.format("""<outline text="Eins" xmlUrl="http://127.0.0.1:1/1.xml"/><outline text="Zwei" xmlUrl="http://127.0.0.1:1/2.xml"/>"""))
        refresh(2L, opml.format("""<outline text="Eins" xmlUrl="http://127.0.0.1:1/1.xml"/><outline text="Drei" xmlUrl="http://127.0.0.1:1/3.xml"/>"""))
        assertEquals(listOf("1;Eins", "1;Zwei", "2;Drei"), core.rows("SELECT source_id, name FROM podcast ORDER BY source_id, name"))
    }

    @Test
    fun aSyncedVisibilityItemHidesAGroupAndAKeyShowsOneAgain() {
        // The group of each entry comes from group-title, and the /movie/ and /series/ path
        // segments make movies and series, as the expected rows below show.
        core.database.queries.insertSource("Liste", "m3u", provider.url + "/get.php?username=user&password=pass", null, null, null, null, 1L)
        refresh(1L, """
            #EXTM3U
            #EXTINF:-1 group-title="Sport",Sport Eins
            http://h/live/1.ts
            #EXTINF:-1 group-title="News",News Eins
            http://h/live/2.ts
            #EXTINF:-1 group-title="Filme",Film A
            http://h/movie/10.mp4
            #EXTINF:-1 group-title="Filme",Film B
            http://h/movie/11.mp4
            #EXTINF:-1 group-title="Serien",Show S01E01
            http://h/series/20.mp4
        """.trimIndent())
        // The movie key is read back rather than built, since the m: item must carry the key the
        // import chose.
        val film = core.rows("SELECT key FROM movie WHERE name = 'Film B'").single()
        // Keys are g:<source id>:<group> for a group and m:<movie key> for a single movie; 0 hides
        // and 1 shows. News has no item, so its channel keeps hidden 0.
        val items = listOf("g:1:Sport" to "0", "g:1:Filme" to "0", "g:1:Serien" to "0", "m:$film" to "1")
        // The asserts read the tables right after apply returns, so apply has already written the
        // flags by then.
        core.syncSettings.apply(items.map { (key, show) -> WireItem(100, "vis", key, show, "b/easy") })
        // The group hides its channels, movies and series; a flag on the item's own key wins over its group's.
        assertEquals(listOf("newseins;0", "sporteins;1"), core.rows("SELECT key, hidden FROM channel ORDER BY key"))
        assertEquals(listOf("Film A;1", "Film B;0"), core.rows("SELECT name, hidden FROM movie ORDER BY name"))
        // The row is named Show because the S01E01 part is not kept in the series name; its Serien
        // group hides it.
        assertEquals(listOf("Show;1"), core.rows("SELECT name, hidden FROM series"))
    }

    @Test
    fun onlyAFailedTransferIsPosted() {
        val session = TransferSession()
        val posted = ArrayList<Pair<Any?, Any?>>()
        // Records every (kind, task) pair the session's dispatcher posts.
        session.dispatcher.listeners.add { kind: Any?, task: Any? -> posted += kind to task }
        val task = TransferTask(1L, "http://127.0.0.1:1/f")
        // Kind 11 runs once with null (success) and once with an exception. Exactly one post is
        // expected, DispatchKind.FAILED with the same task, from the failing run.
        TaskDispatcher(11, session, task).invoke(null)
        TaskDispatcher(11, session, task).invoke(IllegalStateException("gone"))
        assertEquals(listOf<Pair<Any?, Any?>>(DispatchKind.FAILED to task), posted)
    }
}
