/*
 * Tests the XMLTV guide import against a local XtreamProvider server. Each test sets the
 * provider's guide and playlist text, imports into a fresh testCore database, and checks the
 * stored rows with SQL. The first test goes through updateSource, which reaches the guide through
 * the playlist's url-tvg header. The second calls EpgImport.import directly for source 5 and
 * checks which programmes and channel details are kept, replaced or left alone. The helpers at and
 * programme build XMLTV markup from epoch milliseconds measured from now.
 */
package xmltv

import app.rows
import app.testCore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.XtreamProvider
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The XMLTV EPG import of a source: programme rows, EPG channels and the streams' EPG ids. */
@RunWith(RobolectricTestRunner::class)
class EpgImportTest {

    private val provider = XtreamProvider().start()
    private val hour = 3_600_000L
    /**
     * Rounded down to a whole hour so that every time survives at, whose pattern keeps whole
     * seconds only; stored starts then equal the values the tests compute.
     */
    private val now = System.currentTimeMillis() / hour * hour

    /**
     * JUnit makes a new instance, and so starts a new provider, for every test; this stops that
     * server after each one.
     */
    @After
    fun stop() = provider.stop()

    /**
     * Formats ms as yyyyMMddHHmmss in UTC and appends a +0000 offset; milliseconds are dropped.
     */
    private fun at(ms: Long): String =
        DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(Instant.ofEpochMilli(ms).atOffset(ZoneOffset.UTC)) + " +0000"

    /**
     * A null start or stop leaves that attribute out, which guideRules uses for programmes missing
     * one. The title and more go in as raw, unescaped markup, with more placed after the title.
     */
    private fun programme(channel: String, start: Long?, stop: Long?, title: String, more: String = "") =
        """<programme channel="$channel"${start?.let { " start=\"${at(it)}\"" } ?: ""}${stop?.let { " stop=\"${at(it)}\"" } ?: ""}>""" +
            """<title>$title</title>$more</programme>"""

    @Test
    fun importsTheGuideOfAPlaylistWithTheSource() {
        provider.guide = """<?xml version="1.0"?><tv><channel id="ts.de"><display-name>Tagesschau</display-name></channel>""" +
            programme("ts.de", now, now + hour, "Nachrichten", "<sub-title>Abend</sub-title><category>News</category>") + "</tv>"
        // The tvg-id is upper case while the guide's channel id is lower case; the last assertion
        // shows the stream ends up with the guide's ts.de.
        provider.playlist = "#EXTM3U url-tvg=\"${provider.url}/xmltv.php?username=user&password=pass\"\n" +
            "#EXTINF:-1 tvg-id=\"TS.DE\" group-title=\"News\",Tagesschau\nhttp://h/live/1.ts\n"
        val core = testCore()
        // As the first row in a fresh database, this source gets id 1, the id that updateSource
        // and the expected source_id use.
        core.database.queries.insertSource("Liste", "m3u", provider.url + "/get.php?username=user&password=pass", null, null, null, null, 1L)
        runBlocking { withTimeout(20_000) { core.updateSource(1L) {} } }
        assertEquals(listOf("1;ts.de;Nachrichten;Abend;News;$hour"),
            core.rows("SELECT source_id, epg_id, title, subtitle, category, stop - start FROM programme"))
        assertEquals(listOf("ts.de;Tagesschau"), core.rows("SELECT xml_id, name FROM epg_channel"))
        assertEquals(listOf("ts.de"), core.rows("SELECT epg_id FROM stream"))
    }

    @Test
    fun guideRules() {
        val core = testCore()
        // Imports the provider's guide for source 5 with now as the reference time; the result is
        // the number of programmes stored, 1 and then 2 below.
        val import = { runBlocking { withTimeout(10_000) { EpgImport(core.dispatch, core.importContext).import(5L, provider.url + "/xmltv.php?username=user&password=pass", null, now) } } }
        // Only Ohne Ende should be stored. It has no stop, and the assertion below shows it is
        // given one hour; its second title is ignored. The others ended two days ago, start twenty
        // days ahead, lack a start, or have an empty channel.
        provider.guide = "<tv>" +
            """<channel id="a"><display-name>Eins</display-name><display-name>Zwei</display-name><url system="stream">http://s/1</url></channel>""" +
            programme("a", now, null, "Ohne Ende", "<title>Zweiter Titel</title>") +
            programme("a", now - 3 * 86_400_000L, now - 2 * 86_400_000L, "Zu alt") +
            programme("a", now + 20 * 86_400_000L, null, "Zu fern") +
            programme("a", null, now, "Ohne Start") +
            programme("", now, now + hour, "Ohne Kanal") + "</tv>"
        assertEquals(1L, import())
        assertEquals(listOf("Ohne Ende;$hour"), core.rows("SELECT title, stop - start FROM programme WHERE source_id = 5"))
        // Only the first display-name is kept, and the channel's stream url is stored in streams.
        assertEquals(listOf("a;Eins;http://s/1"), core.rows("SELECT xml_id, name, streams FROM epg_channel"))
        // A new import replaces the source's programmes; a failed one keeps them.
        provider.guide = "<tv>" + programme("a", now, now + hour, "Neu") + programme("a", now + hour, now + 2 * hour, "Danach") + "</tv>"
        assertEquals(2L, import())
        assertEquals(listOf("Neu", "Danach"), core.rows("SELECT title FROM programme ORDER BY start"))
        // The url still carries pass, so the provider now refuses the guide request and import
        // throws.
        provider.password = "other"
        assertTrue(runCatching { import() }.isFailure)
        assertEquals(2, core.rows("SELECT title FROM programme").size)
    }
}
