/*
 * Builds the channel table from an m3u playlist and an XMLTV guide served by XtreamProvider, reads
 * one channel's programmes for a window, and then removes the channels again. A second test saves
 * preset slot numbers. now is rounded down to the hour, so the four hourly programmes start on
 * whole hours. at() writes those hours in the yyyyMMddHHmmss UTC form used by the guide.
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
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The channel table (ChannelRefresher modes 0 and 1) and its numbers after a source change, a channel's EPG between two times. */
@RunWith(RobolectricTestRunner::class)
class ChannelTableTest {

    private val provider = XtreamProvider().start()
    private val hour = 3_600_000L
    /**
     * Integer division drops the minutes: 10:37 becomes 10:00, in milliseconds.
     */
    private val now = System.currentTimeMillis() / hour * hour

    @After
    fun stop() = provider.stop()

    private fun at(ms: Long): String =
        DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(Instant.ofEpochMilli(ms).atOffset(ZoneOffset.UTC))

    @Test
    fun aRefreshBuildsTheNumberedChannelsAndADeleteRemovesThem() {
        // Programmes P0 to P3, each one hour long, starting at now.
        provider.guide = "<tv>" + (0..3).joinToString("") {
            """<programme channel="ts.de" start="${at(now + it * hour)}" stop="${at(now + (it + 1) * hour)}"><title>P$it</title></programme>"""
        } + "</tv>"
        // Both Tagesschau entries become one channel that carries both groups. The radio entry is
        // flagged radio, and the 24/7 name is the non-stop one.
        provider.playlist = "#EXTM3U url-tvg=\"${provider.url}/xmltv.php?username=user&password=pass\"\n" +
            "#EXTINF:-1 tvg-id=\"ts.de\" group-title=\"News\",Tagesschau\nhttp://h/live/1.ts\n" +
            "#EXTINF:-1 group-title=\"Nachrichten\",Tagesschau\nhttp://h/live/2.ts\n" +
            "#EXTINF:-1 group-title=\"Radio\" radio=\"true\",Radio Eins\nhttp://h/radio/1.mp3\n" +
            "#EXTINF:-1 group-title=\"Filmkanal\",DE: Krimi 24/7 HD\nhttp://h/live/3.ts\n"
        val core = testCore()
        core.database.queries.insertSource("Liste", "m3u", provider.url + "/get.php?username=user&password=pass", null, null, null, null, 1L)
        runBlocking { withTimeout(20_000) { core.updateSource(1L) {} } }
        // News numbers from 200, non-stop from 2000, radio from 3000; categories from the groups of the channel's
        // streams; a non-stop channel by its name, with genres from it.
        assertEquals(listOf("tagesschau;200;news;0;", "krimi247;2000;movies;1;crime", "radioeins;3000;other;2;"),
            core.rows("SELECT key, number, live_categories, nonstop, nonstop_genres FROM channel ORDER BY number"))
        assertEquals(listOf("krimi247;Filmkanal", "radioeins;Radio", "tagesschau;Nachrichten", "tagesschau;News"),
            core.rows("SELECT channel_key, name FROM channel_group ORDER BY 1, 2"))
        // Only the first entry has a tvg-id, so exactly one channel has an EPG id.
        val tv = core.rows("SELECT key FROM channel WHERE epg_id IS NOT NULL").single()
        @Suppress("UNCHECKED_CAST")
        val programmes = DispatchFunction(0, core).C(tv, now + hour, now + 3 * hour) as List<Programme>
        // Programmes that overlap the window: the one ending at its start and the one starting at its end are out.
        assertEquals(listOf("P1", "P2"), programmes.map { it.title })
        // Action 2 for source 1; the channel rows clear afterwards, so the check polls with
        // waitFor.
        DownloadGroupLambda(core, 2).a(1L)
        assertTrue(waitFor { core.rows("SELECT key FROM channel").isEmpty() })
    }

    @Test
    fun savesTheSlotsOfACountryPreset() {
        val core = testCore()
        // Existing slots: 5 is below 100, and 150 is above 99.
        core.database.queries.putChannelSlot(5L, "alt")
        core.database.queries.putChannelSlot(150L, "eigen")
        // zdfradio is RADIO and gets no slot, and erstes has a reference id, so it sorts before
        // zdf.
        val channels = arrayListOf(
            ChannelInfo("zdf", "ZDF", null, ArrayList<Any?>(), ChannelKind.TV),
            ChannelInfo("erstes", "Das Erste HD", "DasErste.de", ArrayList<Any?>(), ChannelKind.TV),
            ChannelInfo("zdfradio", "ZDF", null, ArrayList<Any?>(), ChannelKind.RADIO),
        )
        ChannelNumbering(core.database).saveSlots("de", channels)
        // Preset order by reference id, then name; non-TV channels never; numbers above 99 stay.
        assertEquals(listOf("erstes;1", "zdf;2", "eigen;150"), core.rows("SELECT channel_key, number FROM channel_slot ORDER BY number"))
        // The preset's channel keys are stored in slot order, joined with commas.
        assertEquals(listOf("erstes,zdf"), core.rows("SELECT value FROM setting WHERE key = 'slots.follow'"))
    }
}
