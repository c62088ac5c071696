/*
 * Streams the download through an XML parser into two batching collectors, and each batch is
 * written inside its own transaction. The source's old channels and programmes are deleted only
 * when the first batch of either kind arrives, so a download that yields no items leaves the
 * existing rows in place.
 */
package xmltv

import app.bridge.DispatchHolder
import app.discovery.ClientRequest
import app.license.ResultCollector
import app.store.InsertBinder
import y3.XmlSink

/**
 * EPG refresh of one source: reads the XMLTV file at the source's EPG URL and replaces the
 * source's programmes (from one day back to [daysAhead] days ahead) and EPG channels.
 */
class EpgImport(private val http: DispatchHolder, private val request: ClientRequest, private val daysAhead: Int = 14) {

    /** Imports [url] for [sourceId]; returns the number of programmes stored. */
    suspend fun import(sourceId: Long, url: String, userAgent: String?, now: Long): Long {
        // With daysAhead 14 the window runs from now minus 86,400,000 ms to now plus 1,209,600,000
        // ms.
        val range = ProgrammeWindow(now - DAY, now + daysAhead * DAY)
        val queries = request.database.queries
        val driver = queries.driver
        var cleared = false
        // clearOnce runs before every batch but deletes only on its first call, so later batches
        // add to the fresh rows instead of wiping them.
        fun clearOnce() {
            if (cleared) return
            cleared = true
            queries.deleteProgrammesBySource(sourceId)
            driver.execute(null, "DELETE FROM epg_channel WHERE source_id = ?", 1) { bindLong(0, sourceId) }
        }
        val channels = ResultCollector(500) { batch ->
            clearOnce()
            request.database.transaction(false) {
                for (item in batch as List<*>) {
                    val channel = item as XmltvChannel
                    driver.execute(null, "INSERT INTO epg_channel (source_id, xml_id, name, streams) VALUES (?, ?, ?, ?)", 4) {
                        bindLong(0, sourceId)
                        bindString(1, channel.channelId)
                        bindString(2, channel.displayName)
                        // An empty stream list is stored as NULL rather than an empty string.
                        bindString(3, (channel.streams as List<*>).joinToString(",").ifEmpty { null })
                    }
                }
            }
            queries.notifyQueries(0) { emit -> emit("epg_channel") }
        }
        val programmes = ResultCollector(2000) { batch ->
            clearOnce()
            request.database.transaction(false) { InsertBinder(batch as ArrayList<*>, request, sourceId, 2).invoke(this) }
        }
        val sink = XmlSink(XmltvParser(range, channels, programmes))
        http.downloadStream(url, userAgent, sink, null)
        // Both collectors are finished only after downloadStream returns, channels before
        // programmes.
        channels.finish()
        programmes.finish()
        return programmes.count
    }

    private companion object {
        const val DAY = 86_400_000L
    }
}
