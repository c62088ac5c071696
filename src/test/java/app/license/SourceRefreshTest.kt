/*
 * Tests source refresh and delete through DownloadGroupLambda and core.updateSource, against an
 * XtreamProvider server whose playlist field sets the reply. Sources are inserted straight through
 * database.queries. Results are read back with core.rows, which gives one string per row with the
 * columns joined by ";" and "-" where no value is set. Refreshes started by the lambda run in the
 * background, so the first test polls with waitFor.
 */
package app.license

import app.rows
import app.testCore
import app.waitFor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.XtreamProvider

/** Refresh and delete of a source through the core (DownloadGroupLambda actions 1 and 2). */
@RunWith(RobolectricTestRunner::class)
class SourceRefreshTest {

    /**
     * A new provider is started for each test instance and stopped after the test.
     */
    private val provider = XtreamProvider().start()

    @After
    fun stop() = provider.stop()

    /**
     * Two live entries, one movie and two series episodes; the url-tvg list holds two addresses
     * and a blank entry, and the second News entry belongs to two groups.
     */
    private val playlist = """
        #EXTM3U url-tvg="http://127.0.0.1:1/a.xml, ,http://127.0.0.1:1/b.xml"
        #EXTINF:-1 tvg-id="news.de" tvg-logo="http://l/n.png" group-title="News",News
        http://h/live/u/p/1.ts
        #EXTINF:-1 group-title="News;Info",News
        http://h/live/u/p/2.ts
        #EXTINF:-1 group-title="Filme",Film A
        http://h/movie/u/p/10.mp4
        #EXTINF:-1 group-title="Serien",Show S01E02 Pilot
        http://h/series/u/p/20.mp4
        #EXTINF:-1 group-title="Serien",Show S01E03
        http://h/series/u/p/21.mp4
    """.trimIndent()

    @Test
    fun refreshesAndDeletesASource() {
        provider.playlist = playlist
        val core = testCore()
        core.database.queries.insertSource("Liste", "m3u", provider.url + "/get.php?username=user&password=pass",
            null, null, null, null, 1L)
        val id = core.rows("SELECT id FROM source").single().toLong()
        // Snapshot of the counter, so the wait below waits for a tick caused by this refresh and
        // not an earlier one.
        val ticks = core.counter.value
        // Action 1 refreshes the source with this id; it returns before the work finishes.
        DownloadGroupLambda(core, 1).a(id)
        assertTrue(waitFor { core.counter.value > ticks && core.rows("SELECT refreshed_at FROM source").single() != "-" })
        assertEquals("-", core.rows("SELECT last_error FROM source").single())
        // Stream 1 is in News, and stream 2 is in News and Info because "News;Info" is split at
        // ";". The rows are ordered by position and then by group name descending, so News comes
        // before Info.
        assertEquals(listOf("News;News", "News;News", "News;Info"), core.rows("SELECT s.name, g.name FROM stream s " +
            "JOIN stream_group g ON g.stream_id = s.id ORDER BY s.position, g.name DESC"))
        assertEquals(listOf("Film A"), core.rows("SELECT name FROM movie"))
        assertEquals(listOf("Show"), core.rows("SELECT name FROM series"))
        // "Show S01E02 Pilot" becomes season 1, episode 2 titled Pilot; "Show S01E03" has no title
        // and gets "Folge 3".
        assertEquals(listOf("1;2;Pilot", "1;3;Folge 3"), core.rows("SELECT season, number, title FROM episode ORDER BY number"))
        // Action 2 deletes the source; the count query then shows that its streams, movies and
        // series are gone too.
        DownloadGroupLambda(core, 2).a(id)
        assertTrue(waitFor { core.rows("SELECT id FROM source").isEmpty() })
        assertEquals(listOf("0"), core.rows("SELECT (SELECT count(*) FROM stream) + (SELECT count(*) FROM movie) + " +
            "(SELECT count(*) FROM series)"))
    }

    @Test
    fun aFailedRefreshKeepsTheErrorAtTheSource() {
        // An HTML login page is served in place of a playlist.
        provider.playlist = "<!DOCTYPE html><html><body>Anmelden</body></html>"
        val core = testCore()
        core.database.queries.insertSource("Web", "m3u", provider.url + "/get.php?username=user&password=pass",
            null, null, null, null, 1L)
        core.database.queries.insertSource("Weg", "m3u", provider.url + "/get.php?username=x&password=y",
            null, null, null, null, 1L)
        // updateSource is awaited directly for both ids in turn, so no polling is needed.
        runBlocking { withTimeout(10_000) { for (id in 1L..2L) core.updateSource(id) {} } }
        val errors = core.rows("SELECT refreshed_at, last_error FROM source ORDER BY id")
        // refreshed_at stays unset and the first source's error mentions "Webseite"; the second
        // source only has to have some error, and each row is printed when its check fails.
        assertTrue(errors[0], errors[0].startsWith("-;") && errors[0].contains("Webseite"))
        assertTrue(errors[1], errors[1].startsWith("-;") && errors[1] != "-;-")
    }
}
