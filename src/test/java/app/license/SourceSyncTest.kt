/*
 * Tests two things: a refresh replaces only the refreshed source's rows, and BatchingOutputStream
 * hands parsed lines to the store in large batches. The first test refreshes an OPML source and
 * then refreshes an M3U source twice. The second writes 4500 lines in 4096-byte chunks and records
 * each batch that reaches the store callback.
 */
package app.license

import app.rows
import app.store.StoreClient
import app.testCore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import n3.LineSink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.XtreamProvider
import kotlin.jvm.internal.Ref

/** Storing a source's content (SourceSyncTask) and the batched writes of parsed entries (BatchingOutputStream). */
@RunWith(RobolectricTestRunner::class)
class SourceSyncTest {

    private val provider = XtreamProvider().start()

    @After
    fun stop() = provider.stop()

    @Test
    fun aRefreshReplacesOnlyItsOwnSourcesContent() {
        val core = testCore()
        val url = provider.url + "/get.php?username=user&password=pass"
        // On a fresh database the two inserts get ids 1 and 2, the ids that the updateSource calls
        // below use.
        core.database.queries.insertSource("Podcasts", "opml", "$url&type=opml", null, null, null, null, 1L)
        core.database.queries.insertSource("Liste", "m3u", url, null, null, null, null, 1L)
        provider.playlist = """<?xml version="1.0"?><opml version="2.0"><body><outline text="Wissen">""" +
            """<outline text="A" xmlUrl="http://127.0.0.1:1/a.xml"/><outline text="B" xmlUrl="http://127.0.0.1:1/b.xml"/></outline></body></opml>"""
        runBlocking { withTimeout(20_000) { core.updateSource(1L) {} } }
        provider.playlist = "#EXTM3U\n#EXTINF:-1,Eins\nhttp://h/1.ts\n#EXTINF:-1,Zwei\nhttp://h/2.ts\n"
        runBlocking { withTimeout(20_000) { core.updateSource(2L) {} } }
        // The second refresh of source 2 drops "Eins", while source 1's podcasts must stay
        // untouched.
        provider.playlist = "#EXTM3U\n#EXTINF:-1,Zwei\nhttp://h/2.ts\n"
        runBlocking { withTimeout(20_000) { core.updateSource(2L) {} } }
        assertEquals(listOf("1;A", "1;B"), core.rows("SELECT source_id, name FROM podcast ORDER BY name"))
        assertEquals(listOf("2;Zwei"), core.rows("SELECT source_id, name FROM stream"))
    }

    @Test
    fun entriesAreStoredInBatchesOf2000() {
        val core = testCore()
        val batches = ArrayList<Int>()
        val totals = ArrayList<Any?>()
        // The same list is given to the line callback and to the stream as its second argument.
        val buffer = ArrayList<String>()
        // The store callback checks that every batch carries source 7 and kind 3, the last two
        // constructor arguments, and records each batch's size.
        val sink = BatchingOutputStream(LineSink { line -> buffer.add(line as String) }, buffer,
            StoreClient(core.database) { sourceId, kind, entries -> assertEquals(7L to 3L, sourceId to kind); batches += entries.size },
            Ref.LongRef(), { total: Any? -> totals += total }, 7L, 3L)
        val text = (1..4500).joinToString("") { "line $it\n" }.toByteArray()
        // Chunks of 4096 bytes ignore line ends, so some lines are split across two writes; the
        // sum of 4500 shows none is lost or doubled.
        for (start in text.indices step 4096) sink.write(text, start, minOf(4096, text.size - start))
        // Flushes the last partial batch; without it the final 500 lines would never reach the
        // store.
        sink.finish()
        assertEquals(4500, batches.sum())
        // 4500 lines give two batches of at least 2000 and a smaller last one.
        assertEquals(listOf(true, true, false), batches.map { it >= 2000 })
        assertEquals(4500L, totals.last())
    }
}
