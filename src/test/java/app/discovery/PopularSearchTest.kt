/*
 * Runs searchPopular against a HomeServer, and runs resolveEntry and openEntry against a podcast
 * row that a source refresh writes from an OPML playlist served by an XtreamProvider. The search
 * test serves 120 results. It expects the list to stop at 100, an empty artwork string to become a
 * null image, and the query to appear in the one browse body. A reply that cannot be read gives
 * null.
 */
package app.discovery

import app.rows
import app.store.PodcastByKey
import app.testCore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.HomeServer
import server.XtreamProvider

/** Popular search in the directory, open and resolve of a library entry (SearchCoroutine.kt). */
@RunWith(RobolectricTestRunner::class)
class PopularSearchTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own started server,
     * and stop() shuts it after the test.
     */
    private val home = HomeServer().start()

    @After
    fun stop() = home.stop()

    @Test
    fun searchesThePopularDirectory() = runBlocking {
        val core = testCore(home.url)
        // Results 1 to 120, where only result 1 has an empty artwork string and every other one
        // has a png address.
        home.search = """{"results":[""" + (1..120).joinToString(",") {
            """{"id":"$it","title":"Pod $it","feedUrl":"https://p.test/$it.xml","artworkUrl":"${if (it == 1) "" else "https://p.test/$it.png"}"}"""
        } + "]}"
        // withTimeout turns a hanging request into a failed test, and the non-null assertion fails
        // if the reply was not read.
        val found = withTimeout(10_000) { searchPopular(core, "krimi") }!!
        assertEquals(100, found.size)
        // The empty artwork of result 1 comes back as null, while result 2 keeps its address.
        assertEquals(listOf(null, "https://p.test/2.png"), found.take(2).map { it.image })
        // single() also proves that exactly one browse request went out; the body doubles as the
        // failure message.
        assertTrue(home.browseBodies.single(), home.browseBodies.single().contains("\"query\":\"krimi\""))
        // An unreadable reply gives null.
        home.search = "nope"
        assertNull(withTimeout(10_000) { searchPopular(core, "krimi") })
    }

    @Test
    fun opensAndResolvesLibraryEntries() = runBlocking {
        val provider = XtreamProvider().start()
        try {
            val core = testCore(home.url)
            provider.playlist = """<?xml version="1.0"?><opml version="2.0"><body>""" +
                """<outline text="A" xmlUrl="http://127.0.0.1:1/a.xml"/></body></opml>"""
            // updateSource(1L) below refers to this row, the first source inserted in this test's
            // core.
            core.database.queries.insertSource("Podcasts", "opml", provider.url + "/get.php?username=user&password=pass",
                null, null, null, null, 1L)
            withTimeout(20_000) { core.updateSource(1L) {} }
            // single() asserts that the refresh stored exactly one podcast, the outline above.
            val key = core.rows("SELECT key FROM podcast").single()
            // The podcast row of the key with its source's name, by either call.
            for (entry in listOf(withTimeout(10_000) { resolveEntry(core, key) }, withTimeout(10_000) { openEntry(core, key) })) {
                entry as PodcastByKey
                assertEquals(listOf(key, "A", "http://127.0.0.1:1/a.xml", "Podcasts"), listOf(entry.key, entry.name, entry.feedUrl, entry.sourceName))
            }
            assertNull(withTimeout(10_000) { openEntry(core, "unknown") })
        } finally {
            provider.stop()
        }
    }
}
