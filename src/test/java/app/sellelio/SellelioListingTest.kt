/*
 * Checks that library entries served by the local HomeServer become movies, series and episodes.
 * The first test runs a full source update from a library-kind source row. The second drives
 * SellelioListing directly to see which entries are dropped and how the extra media index adds
 * shows. Both share one HomeServer whose entries and mediaIndex are edited before each load.
 */
package app.sellelio

import app.license.ActionDispatcher
import app.license.SettingsLoader
import app.rows
import app.testCore
import app.license.DataException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.HomeServer
import util.IdGenerator

/** The media-library listing: channel pages and film queries become movies and shows. */
@RunWith(RobolectricTestRunner::class)
class SellelioListingTest {

    private val home = HomeServer().start()
    private val library = home.library
    /**
     * Seconds, like the entries' timestamps; each entry's age counts back from this instant.
     */
    private val now = System.currentTimeMillis() / 1000
    private val day = 86_400L

    @After
    fun stop() = home.stop()

    /**
     * Builds one library entry as JSON. Numbers become numeric primitives and everything else
     * becomes a string. The timestamp is now minus age, one day by default, and the video URL is
     * made from the id.
     */
    private fun entry(id: String, channel: String, topic: String, title: String, duration: Long, age: Long = day) =
        JsonObject(mapOf("id" to id, "channel" to channel, "topic" to topic, "title" to title, "duration" to duration,
            "timestamp" to now - age, "url_video" to "https://v.test/$id.mp4").mapValues { (_, v) ->
            if (v is Number) JsonPrimitive(v) else JsonPrimitive(v as String) })

    @Test
    fun importsTheLibraryAsASource() {
        library.entries += entry("m1", "ARD", "Spielfilm", "Der Film", 5400)
        // A "(S01/E01)" title becomes season 1, episode 1 with the marker stripped, as the episode
        // query shows. These two episodes come from different channels yet land in one series.
        library.entries += entry("e1", "ZDF", "Die Serie", "Anfang (S01/E01)", 2700, 2 * day)
        library.entries += entry("e2", "ZDFneo", "Die Serie", "Weiter (S01/E02)", 2700)
        val core = testCore(home.url)
        core.database.queries.insertSource("Mediathek", "library", "", null, null, null, null, 1L)
        runBlocking { withTimeout(30_000) { core.updateSource(1L) {} } }
        assertEquals(listOf("-"), core.rows("SELECT last_error FROM source"))
        assertEquals(listOf("Der Film;https://v.test/m1.mp4"), core.rows("SELECT name, url FROM movie"))
        assertEquals(listOf("Die Serie"), core.rows("SELECT name FROM series"))
        assertEquals(listOf("1;1;Anfang", "1;2;Weiter"), core.rows("SELECT season, number, title FROM episode ORDER BY number"))
    }

    @Test
    fun listingRules() = runBlocking {
        val core = testCore(home.url)
        // IdGenerator returns now * 1000, the same instant as the entries' base time but in
        // milliseconds.
        val listing = SellelioListing(ListingClient(core.dispatch, home.url + "/"), IdGenerator { now * 1000 }, SettingsLoader(4, null, core))
        // Nothing (too old, too short, unknown channel): DataException.
        library.entries += entry("old", "ARD", "Die Show", "Alt", 1800, 61 * day)
        library.entries += entry("short", "ARD", "Die Show", "Kurz", 300)
        library.entries += entry("alien", "Anderswo", "Die Show", "Fremd", 1800)
        // runCatching keeps the failure so its type and the hasFailed flag can be checked.
        val empty = runCatching { withTimeout(30_000) { listing.loadListings(ActionDispatcher { _, _ -> }) } }.exceptionOrNull()
        assertTrue(empty.toString(), empty is DataException)
        assertTrue(listing.hasFailed)
        // The extra listing adds shows of a known channel and topic not seen yet; episodes without a number follow on.
        library.entries += entry("a", "ARD", "Die Show", "Eins", 1800)
        // The index adds "Neue Show", a topic not seen yet, and "Drei" under a topic already
        // listed. Only the new show is taken from it, so each series ends with a single episode,
        // numbered 1.
        home.mediaIndex = "[" + entry("b", "ARD", "Neue Show", "Zwei", 1800) + "," + entry("c", "ARD", "Die Show", "Drei", 1800) + "]"
        val stages = ArrayList<Any>()
        // The dispatcher records every stage it is called with, so the test can require that
        // progress was reported and that hasFailed was reset.
        val content = withTimeout(30_000) { listing.loadListings(ActionDispatcher { stage, _ -> stages += stage }) }
        assertEquals(listOf("Die Show" to 1L, "Neue Show" to 1L), content.series.map { it.name to it.episodes.single().number })
        assertTrue(!listing.hasFailed && stages.isNotEmpty())
    }
}
