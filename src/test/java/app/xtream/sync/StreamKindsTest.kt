/*
 * Imports one M3U list through ArchivePodcastLoader.loadChannelList with no progress callback and
 * checks two derived fields: whether each live stream is audio, and each movie's height taken from
 * a quality label.
 */
package app.xtream.sync

import app.bridge.DispatchHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Radio detection (RadioStreamDetector) and quality labels (ResolutionParser) of an imported M3U list. */
class StreamKindsTest {

    @Test
    fun radioByGroupOrAddressAndQualityByLabel() {
        // Welle's address ends in an upper-case .AAC with a query after it, yet it is still
        // expected to be audio. Clip, in group Musik at /live/5, is expected to stay video, since
        // Musik is not a radio word.
        val content = runBlocking {
            ArchivePodcastLoader(DispatchHolder()).loadChannelList("http://127.0.0.1:1/list", "Liste", """
                #EXTM3U
                #EXTINF:-1 group-title="Webradio",Eins Live
                http://h/live/1
                #EXTINF:-1 group-title="Radio Bremen TV",Buten
                http://h/live/2
                #EXTINF:-1 group-title="Musik",Welle
                http://h/stream.AAC?token=1
                #EXTINF:-1 group-title="Musik",Icecast
                http://icecast.h.test/live
                #EXTINF:-1 group-title="Musik",Clip
                http://h/live/5
                #EXTINF:-1 group-title="Filme",Film HD
                http://h/movie/u/p/1.mp4
                #EXTINF:-1 group-title="Filme 4K",Film Zwei
                http://h/movie/u/p/2.mp4
                #EXTINF:-1 group-title="Filme",Film Drei
                http://h/movie/u/p/3.mp4
            """.trimIndent(), null)
        }
        // A radio word in a group, an audio file or a stream host makes a station audio; "Radio Bremen TV" does not.
        assertEquals(listOf("Eins Live" to true, "Buten" to false, "Welle" to true, "Icecast" to true, "Clip" to false),
            content.streams.map { it.name to it.audio })
        // The quality label of the name, else of the group; none gives no height.
        assertEquals(listOf(720, 2160, null), content.movies.map { it.height })
    }
}
