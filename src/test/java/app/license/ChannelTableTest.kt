package app.license

import app.rows
import app.testCore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.XtreamProvider
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** The channel table (ChannelRefresher mode 0), its numbers (ChannelNumbering) and a channel's EPG between two times. */
@RunWith(RobolectricTestRunner::class)
class ChannelTableTest {

    private val provider = XtreamProvider().start()
    private val hour = 3_600_000L
    private val now = System.currentTimeMillis() / hour * hour

    @After
    fun stop() = provider.stop()

    private fun at(ms: Long): String =
        DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(Instant.ofEpochMilli(ms).atOffset(ZoneOffset.UTC))

    @Test
    fun numbersChannelsAndGivesTheirProgrammesBetweenTwoTimes() {
        provider.guide = "<tv>" + (0..3).joinToString("") {
            """<programme channel="ts.de" start="${at(now + it * hour)}" stop="${at(now + (it + 1) * hour)}"><title>P$it</title></programme>"""
        } + "</tv>"
        provider.playlist = "#EXTM3U url-tvg=\"${provider.url}/xmltv.php?username=user&password=pass\"\n" +
            "#EXTINF:-1 tvg-id=\"ts.de\" group-title=\"News\",Tagesschau\nhttp://h/live/1.ts\n" +
            "#EXTINF:-1 group-title=\"Radio\" radio=\"true\",Radio Eins\nhttp://h/radio/1.mp3\n"
        val core = testCore()
        core.database.queries.insertSource("Liste", "m3u", provider.url + "/get.php?username=user&password=pass", null, null, null, null, 1L)
        runBlocking { withTimeout(20_000) { core.updateSource(1L) {} } }
        val channels = LinkedHashMap<Any?, Any?>()
        for (row in core.rows("SELECT channel_key, name, epg_id, audio FROM stream")) {
            val (key, name, epgId, audio) = row.split(';')
            channels[key] = ChannelInput(key, name).apply {
                isRadio = audio == "1"
                groups = listOf(if (isRadio) "Radio" else "Nachrichten")
                if (epgId != "-") { this.epgId = epgId; epgSourceId = 1L }
            }
        }
        core.database.transaction(false) { ChannelRefresher(LinkedHashMap<Any?, Any?>(), core, channels).a(null) }
        ChannelNumbering(core.database).renumberChannels()
        // News numbers from 200, radio from 3000; the groups come from the channel's streams.
        assertEquals(listOf("tagesschau;200;news", "radioeins;3000;other"),
            core.rows("SELECT key, number, live_categories FROM channel ORDER BY number"))
        assertEquals(listOf("radioeins;Radio", "tagesschau;News"), core.rows("SELECT channel_key, name FROM channel_group ORDER BY 1"))
        val tv = core.rows("SELECT key FROM channel WHERE epg_id IS NOT NULL").single()
        @Suppress("UNCHECKED_CAST")
        val programmes = DispatchFunction(0, core).C(tv, now + hour, now + 3 * hour) as List<Programme>
        // Programmes that overlap the window: the one ending at its start and the one starting at its end are out.
        assertEquals(listOf("P1", "P2"), programmes.map { it.title })
    }

    @Test
    fun savesTheSlotsOfACountryPreset() {
        val core = testCore()
        core.database.queries.putChannelSlot(5L, "alt")
        core.database.queries.putChannelSlot(150L, "eigen")
        val channels = arrayListOf(
            ChannelInfo("zdf", "ZDF", null, ArrayList<Any?>(), ChannelKind.TV),
            ChannelInfo("erstes", "Das Erste HD", "DasErste.de", ArrayList<Any?>(), ChannelKind.TV),
            ChannelInfo("zdfradio", "ZDF", null, ArrayList<Any?>(), ChannelKind.RADIO),
        )
        ChannelNumbering(core.database).saveSlots("de", channels)
        // Preset order by reference id, then name; non-TV channels never; numbers above 99 stay.
        assertEquals(listOf("erstes;1", "zdf;2", "eigen;150"), core.rows("SELECT channel_key, number FROM channel_slot ORDER BY number"))
        assertEquals(listOf("erstes,zdf"), core.rows("SELECT value FROM setting WHERE key = 'slots.follow'"))
    }

    @Test
    fun remapsChannelKeysOfStreamsAndSlots() {
        val core = testCore()
        core.database.queries.driver.execute(null, "INSERT INTO stream (id, source_id, key, channel_key, name, url) " +
            "VALUES (1, 1, 's', 'alt', 'A', 'http://a')", 0)
        for ((number, key) in listOf(7L to "alt", 8L to "z", 9L to "y")) core.database.queries.putChannelSlot(number, key)
        val remap = linkedMapOf<Any?, Any?>("alt" to "neu", "z" to "y")
        core.database.transaction(false) { ChannelRefresher(remap, core, LinkedHashMap<Any?, Any?>()).a(null) }
        assertEquals(listOf("neu"), core.rows("SELECT channel_key FROM stream"))
        // A slot moves with its key unless the new key has one already.
        assertEquals(listOf("neu;7", "z;8", "y;9"), core.rows("SELECT channel_key, number FROM channel_slot ORDER BY number"))
    }

    @Test
    fun sortsNonstopChannelsByGenre() {
        val core = testCore()
        val channels = linkedMapOf<Any?, Any?>()
        for ((key, name) in listOf("k" to "DE: Krimi 24/7 HD", "u" to "Unbekannt Sender", "x" to "Xq")) {
            channels[key] = ChannelInput(key, name).apply { isNonstop = true }
        }
        core.database.transaction(false) { ChannelRefresher(LinkedHashMap<Any?, Any?>(), core, channels).a(null) }
        core.database.transaction(false) {
            ChannelRefresher(core, linkedMapOf<Any?, Any?>(), linkedMapOf<Any?, Any?>("ns|unbekanntsender" to "tv,comedy")).a(null)
        }
        // Genres from the cleaned name; else from the known list, whose "tv" marker makes a lone "other" "series".
        assertEquals(listOf("k;other;crime", "u;series;comedy", "x;other;"),
            core.rows("SELECT key, live_categories, nonstop_genres FROM channel ORDER BY key"))
    }
}
