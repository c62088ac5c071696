/*
 * Feeds raw list text to ArchivePodcastLoader.loadChannelList and checks the SourceContent it
 * returns: streams, movies, series, podcasts and EPG URLs, plus which format was detected. load
 * passes a fixed list URL, the name Liste and no progress callback. loadBytes maps each byte to
 * the char of the same value through ISO-8859-1, so binary input can go through load. The last
 * test builds the FormatDetectingSink chain by hand so it can read the detected PlaylistType
 * directly.
 */
package app.xtream.sync

import app.bridge.DispatchHolder
import app.license.DataException
import app.model.SourceContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Format detection and the list parsers of a source's list (ArchivePodcastLoader.loadChannelList). */
class ImportFormatsTest {

    private fun load(text: String): SourceContent =
        runBlocking { ArchivePodcastLoader(DispatchHolder()).loadChannelList("http://127.0.0.1:1/list", "Liste", text, null) }

    private fun loadBytes(bytes: ByteArray): SourceContent =
        load(String(bytes, Charsets.ISO_8859_1))

    /**
     * Null both on success and when the error is not a DataException.
     */
    private fun failure(text: String): String? =
        (runCatching { load(text) }.exceptionOrNull() as? DataException)?.message

    @Test
    fun readsAnM3uPlaylist() {
        val content = load(
            """
            #EXTM3U url-tvg="http://e/a.xml, ,http://e/b.xml"
            #EXTINF:-1 tvg-id="news.de" group-title="News",News
            http://h/live/1.ts
            #EXTINF:-1 group-title="News;Info",News
            http://h/live/2.ts
            #EXTINF:-1 group-title="Filme",Film A
            http://h/movie/u/p/10.mp4
            #EXTINF:-1 group-title="Filme",Film A
            http://h/movie/u/p/11.mp4
            #EXTINF:-1 group-title="Serien",Show S01E02 Pilot
            http://h/series/u/p/20.mp4
            #EXTINF:-1 group-title="Serien",Show S01E03
            http://h/series/u/p/21.mp4
            """.trimIndent()
        )
        // The blank entry between the commas is dropped and the other two are trimmed.
        assertEquals(listOf("http://e/a.xml", "http://e/b.xml"), content.epgUrls)
        assertEquals(listOf("http://h/live/1.ts", "http://h/live/2.ts"), content.streams.map { it.url })
        // A semicolon inside group-title splits it into several groups.
        assertEquals(listOf(listOf("News"), listOf("News", "Info")), content.streams.map { it.groups })
        // Both streams are named News, so a key cannot come from the name alone.
        assertEquals(2, content.streams.map { it.key }.toSet().size)
        // The two movies are both named Film A and stay apart through their different URLs.
        assertEquals(2, content.movies.map { it.key }.toSet().size)
        // S01E02 Pilot and S01E03 share the title Show, so they become two episodes of one series,
        // numbered from their E part.
        val show = content.series.single()
        assertEquals(listOf(2L, 3L), show.episodes.map { it.number })
    }

    @Test
    fun detectsEachFormat() {
        // A bare list of URLs is M3U; an #EXTINF line anywhere wins.
        assertEquals(listOf("http://h/a.mp3"), load("http://h/a.mp3\n").streams.map { it.url })
        // A leading blank line before #EXTINF still reads as M3U.
        assertEquals(1, load("  \n#EXTINF:-1,Eins\nhttp://h/1\n").streams.size)
        // Radio-directory JSON array.
        val radio = load("""[{"stationuuid":"u1","name":"Radio Eins","url_resolved":"http://r/1","lastcheckok":1},""" +
            """{"stationuuid":"u2","name":"Tot","url":"http://r/2","lastcheckok":"0"},{"name":"Ohne Adresse"}]""")
        assertEquals(listOf("rb|u1"), radio.streams.map { it.key })
        // PLS, XSPF, RSS, OPML.
        val pls = load("[playlist]\nFile2=http://p/2\nTitle2=Zwei\nFile1=http://p/1\nNumberOfEntries=2\n")
        assertEquals(listOf("http://p/1", "http://p/2"), pls.streams.map { it.url })
        assertEquals("Zwei", pls.streams[1].name)
        val xspf = load("""<?xml version="1.0"?><playlist version="1" xmlns="http://xspf.org/ns/0/"><title>Mix</title>""" +
            """<trackList><track><location>http://x/1.mp3</location><title>Eins</title></track></trackList></playlist>""")
        assertEquals(listOf("http://x/1.mp3"), xspf.streams.map { it.url })
        val rss = load("""<?xml version="1.0"?><rss version="2.0"><channel><title>Cast</title><language>de</language>""" +
            """<item><title>Folge</title><enclosure url="http://f/1.mp3" type="audio/mpeg"/></item></channel></rss>""")
        assertEquals("Cast", rss.podcasts.single().title)
        // An outline's category is the text of the outline that encloses it; a feed at top level
        // has none.
        val opml = load("""<?xml version="1.0"?><opml version="2.0"><body><outline text="Wissen">""" +
            """<outline text="A" xmlUrl="http://o/a.xml"/></outline><outline text="B" xmlUrl="http://o/b.xml"/></body></opml>""")
        assertEquals(listOf("Wissen", null), opml.podcasts.map { it.category })
        // An audio stream becomes one station; HTML, a catalog object, XMLTV and the rest are refused.
        val mp3 = loadBytes(byteArrayOf(0x49, 0x44, 0x33, 4, 0, 0, 0, 0, 0, 0))
        assertTrue(mp3.streams.single().audio)
        // HTML gets its own message, the one containing Webseite.
        assertTrue(failure("<!DOCTYPE html><html><body>x</body></html>")!!.contains("Webseite"))
        // A JSON object, XMLTV, plain text and empty input each fail with a DataException whose
        // message is not the HTML one.
        for (refused in listOf("""{"a":1}""", "<tv><programme/></tv>", "hello", "")) {
            assertTrue(refused, failure(refused) != null && !failure(refused)!!.contains("Webseite"))
        }
    }

    @Test
    fun m3uLineRules() {
        // The line "not a url" yields no stream, so three entries remain.
        val content = load(
            """
                    #EXTM3U
                    #EXTINF:-1 tvg-name="Aus Name" http-user-agent="Attr/1",
                    #EXTVLCOPT:http-user-agent=Opt/2
                    #EXTVLCOPT:http-referer=http://ref/
                    #EXTGRP:Gruppe
                    http://h/live/1.ts
                    not a url
                    #EXTINF:-1 tvg-name="A, B" radio="true",Welle
                    http://h/live/2.ts
                    #EXTINF:-1,Ohne Gruppe
                    http://h/live/3.ts
            """.trimIndent()
        )
        // Destructuring takes the first three streams; the size check below rules out any extra
        // ones.
        val (first, radio, plain) = content.streams
        assertEquals(3, content.streams.size)
        // Empty title: tvg-name; #EXTVLCOPT wins over attributes; #EXTGRP is the group; state does not carry over.
        assertEquals("Aus Name", first.name)
        assertEquals("Opt/2" to "http://ref/", first.headers!!.userAgent to first.headers!!.referrer)
        assertEquals(listOf("Gruppe"), first.groups)
        // radio="true" marks the entry as audio, and the comma inside the quoted tvg-name does not
        // cut the title, which stays Welle.
        assertEquals("Welle" to true, radio.name to radio.audio)
        assertEquals(null, radio.headers)
        assertEquals(listOf("Ohne Gruppe"), plain.groups)
    }

    @Test
    fun radioDirectoryRules() {
        // Collects each value the progress callback receives.
        val progress = ArrayList<Any?>()
        // The expected names show the cleanup: the long name keeps only the part before " - ", a
        // trailing " | " is cut, and a leading * and a trailing dot are removed.
        val long = "Radio Foo - " + "x".repeat(60)
        // With 1000 stations, progress is expected at 500 and at 1000, so it is reported once per
        // 500 stations.
        val stations = (1..1000).joinToString(",", "[", "]") {
            """{"stationuuid":"u$it","name":"${if (it == 1) long else if (it == 2) "Radio Uno | " else "*Sender $it."}","url":"http://r/$it"}"""
        }
        val content = runBlocking {
            ArchivePodcastLoader(DispatchHolder()).loadChannelList("http://127.0.0.1:1/list", "Liste", stations) { progress += it }
        }
        assertEquals(listOf("Radio Foo", "Radio Uno", "Sender 3"), content.streams.take(3).map { it.name })
        assertEquals(listOf<Any?>(500L, 1000L), progress.map { (it as Number).toLong() })
    }

    @Test
    fun detectsMpegAudioByTwoFrames() {
        // Returns the PlaylistType the sink stored in the ObjectRef, or null if none was stored.
        // Errors from write or finish are swallowed, so input that throws still yields any type
        // set before the throw.
        fun type(bytes: ByteArray): PlaylistType? {
            val type = kotlin.jvm.internal.Ref.ObjectRef<PlaylistType>()
            val sink = FormatDetectingSink(SinkFactory(type, PlaylistBuilder { }, LimitedSink(b4.ByteBuilder(1024, 0), 0),
                c4.XspfHandler(), PodcastSink(), OpmlHandler(), ArrayList<Any?>(), { }))
            runCatching { sink.write(bytes, 0, bytes.size); sink.finish() }
            return type.element
        }
        // MPEG-1 Layer III, 128 kbit/s, 44.1 kHz: the next frame starts 417 bytes on.
        val frames = ByteArray(1100).also { for (at in listOf(0, 417)) { it[at] = -1; it[at + 1] = 0xFB.toByte(); it[at + 2] = 0x90.toByte() } }
        assertEquals(PlaylistType.AUDIO, type(frames))
        // The reserved sample rate is no frame (and no crash).
        assertEquals(PlaylistType.UNKNOWN, type(frames.copyOf().also { it[2] = 0x9C.toByte() }))
    }
}
