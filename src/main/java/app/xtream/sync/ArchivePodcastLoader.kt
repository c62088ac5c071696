/*
 * Turns a list address or given list text into source content. Each load makes a fresh Parsers
 * bundle, and its FormatDetectingSink takes the raw bytes. The detected format is read from
 * typeRef only after all bytes have gone in, and the parser of that format then supplies the
 * result. A download that is a single audio stream ends in AudioStreamException and is handled
 * apart: as no podcast, or as a source with one station. Podcast titles fall back from the feed
 * title to the given name to the URL.
 */
package app.xtream.sync

import app.bridge.DispatchHolder
import app.download.AudioStreamException
import app.license.DataException
import app.model.Podcast
import app.model.RadioStation
import app.model.SourceContent
import b4.ByteBuilder
import c4.XspfHandler
import kotlin.jvm.internal.Ref

/**
 * Loads a list URL (or list text) of a source: the first bytes decide the format (M3U, radio
 * directory JSON, PLS, XSPF, RSS, OPML), and the matching parser fills the content.
 */
class ArchivePodcastLoader(private val api: DispatchHolder, private val userAgent: String? = null) {

    /** Loads the podcast behind [url]: its feed data, or null when the URL is no podcast feed. */
    suspend fun loadArchivePodcast(url: String, name: String?): Podcast? {
        val parsed = Parsers(null)
        try {
            api.downloadStream(url, userAgent, parsed.sink, null)
        } catch (audio: AudioStreamException) {
            return null
        }
        // Any other detected format, including none at all, means the URL is not a podcast feed.
        if (parsed.typeRef.element != PlaylistType.RSS) return null
        val feed = parsed.podcastSink
        // lastEpisodeAt is the newest episode timestamp, and episodes without one are skipped; if
        // no episode has a date it is null.
        return Podcast(url = url, title = feed.title ?: name ?: url, author = feed.author, description = feed.description,
            image = feed.image, language = feed.language, lastEpisodeAt = feed.episodes.mapNotNull { it.timestamp }.maxOrNull())
    }

    /**
     * Loads the list of a source from [url], or from [content] when the list text is given. [progress] gets the count
     * of entries read so far.
     */
    suspend fun loadChannelList(url: String, name: String?, content: String?, progress: ((Any?) -> Any?)?): SourceContent {
        val parsed = Parsers(progress)
        try {
            // Given text takes precedence over the URL; it goes into the same sink as one block,
            // followed by finish(), so both paths reach the same parsers.
            if (content != null) {
                val bytes = content.encodeToByteArray()
                parsed.sink.write(bytes, 0, bytes.size)
                parsed.sink.finish()
            } else {
                api.downloadStream(url, userAgent, parsed.sink, null)
            }
        } catch (audio: AudioStreamException) {
            // The address is a single audio stream: it becomes a source with one station.
            return SourceContent(streams = listOf(RadioStation(key = "url|$url", name = name ?: url, url = url, groups = listOf("Radio"), audio = true)))
        }
        // When no format was set, typeRef.element is null; that falls to the else branch and
        // throws like an unknown format.
        return when (parsed.typeRef.element) {
            // Streams, movies and series come from different builder collections; each series
            // group is turned into a Series here, and the builder's default groups become the EPG
            // URLs.
            PlaylistType.M3U -> SourceContent(
                streams = parsed.builder.results.filterIsInstance<RadioStation>(),
                movies = parsed.builder.entries.filterIsInstance<app.model.Movie>(),
                series = parsed.builder.byKey.values.map { (it as SeriesGroup).toSeries() },
                epgUrls = (parsed.builder.entryCollector.defaultGroups as List<*>?).orEmpty().map { it as String },
            )
            PlaylistType.JSON_ARRAY -> SourceContent(streams = parsed.items.filterIsInstance<RadioStation>())
            // PLS text is only buffered during the read and is parsed here; the given name, else
            // the URL, becomes every station's group.
            PlaylistType.PLS -> SourceContent(streams = readPls(parsed.buffer, name ?: url))
            PlaylistType.XSPF -> SourceContent(streams = parsed.xspf.tracks)
            // Unlike loadArchivePodcast, the podcast made here carries no lastEpisodeAt.
            PlaylistType.RSS -> {
                val feed = parsed.podcastSink
                SourceContent(podcasts = listOf(Podcast(url = url, title = feed.title ?: name ?: url, author = feed.author,
                    description = feed.description, image = feed.image, language = feed.language)))
            }
            PlaylistType.OPML -> SourceContent(podcasts = parsed.opml.podcasts)
            // A web page and any unlisted format both end in DataException rather than in an empty
            // result.
            PlaylistType.HTML -> throw DataException(6, "Unter der Adresse liegt eine Webseite, keine Liste.", null)
            else -> throw DataException(6, "Das Format der Liste unter der Adresse wird nicht unterstützt.", null)
        }
    }

    /** The parsers of one load, chained behind a format-detecting sink. */
    private class Parsers(progress: ((Any?) -> Any?)?) {
        /**
         * This is shared with SinkFactory; the loaders read the detected format from it after the
         * input is written.
         */
        val typeRef = Ref.ObjectRef<PlaylistType>()
        /**
         * Without a progress callback, report is a no-op, so the builder and SinkFactory can
         * always call it.
         */
        val report: (Any?) -> Any? = progress ?: { Unit }
        val builder = PlaylistBuilder { count -> report(count) }
        /**
         * It starts at 1024 bytes and keeps the raw text that readPls parses later.
         */
        val buffer = ByteBuilder(1024, 0)
        val xspf = XspfHandler()
        val podcastSink = PodcastSink()
        val opml = OpmlHandler()
        /**
         * Collects the parsed items of a JSON array list; loadChannelList keeps only the
         * RadioStation ones.
         */
        val items = ArrayList<Any?>()
        /**
         * All input goes in here; the parsers above receive the bytes through it, and their fields
         * are read afterwards.
         */
        val sink = FormatDetectingSink(
            SinkFactory(typeRef, builder, LimitedSink(buffer, 0), xspf, podcastSink, opml, items, { count -> report(count) }),
        )
    }

    /** The File/Title pairs of a PLS playlist as stations. */
    private fun readPls(buffer: ByteBuilder, group: String): List<RadioStation> {
        // Only the first size bytes are valid; the rest of the array is spare capacity.
        val text = (buffer.bytes as ByteArray).decodeToString(0, buffer.size)
        val values = HashMap<String, String>()
        for (line in text.lines()) {
            val eq = line.indexOf('=')
            // Keys are trimmed and lowercased, so File1 and file1 match. A line without '=', or
            // one that starts with it, is skipped, and a repeated key keeps its last value.
            if (eq > 0) values[line.substring(0, eq).trim().lowercase()] = line.substring(eq + 1).trim()
        }
        // Stations follow the numeric suffix, so file2 comes before file10, and a key without a
        // number sorts as 0. For example, File1=<stream> with Title1=Jazz gives one station named
        // Jazz.
        return values.keys.filter { it.startsWith("file") }.sortedBy { it.removePrefix("file").toIntOrNull() ?: 0 }.map { key ->
            val stream = values.getValue(key)
            // An empty or missing TitleN falls back to the stream URL as the name.
            val title = values["title" + key.removePrefix("file")]?.ifEmpty { null } ?: stream
            RadioStation(key = "pls|$stream", name = title, url = stream, groups = listOf(group), audio = true)
        }
    }
}
