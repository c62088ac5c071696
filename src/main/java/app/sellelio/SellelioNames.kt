/*
 * Gives the media-library code Kotlin names for data kept in MediaCatalog: the broadcaster map,
 * title and variant parsing, regexes and word lists, plus holders for movie and episode
 * candidates. Every property is a getter, so each read goes back to MediaCatalog instead of
 * keeping a copy. The casts to typed maps and pairs are unchecked. A value of another type
 * therefore fails only where it is later used, not at the call here.
 */
package app.sellelio

/** A broadcaster of the media library. */
typealias SellelioChannel = ChannelInfo

/** Broadcaster names of the listing (ARD, ZDFneo, ...) and their channel. */
@Suppress("UNCHECKED_CAST")
val sellelioChannels: Map<String, SellelioChannel> get() = MediaCatalog.channelsByBroadcaster as Map<String, SellelioChannel>

/** A topic split into the show title and its "Staffel N" season, if any. */
@Suppress("UNCHECKED_CAST")
fun parseTitle(topic: String): Pair<String, Int?> = MediaCatalog.parseSeason(topic) as Pair<String, Int?>

/** A title without its variant marks (audio description, sign language, ...) and whether it had any. */
@Suppress("UNCHECKED_CAST")
fun splitVariant(title: String): Pair<String, Boolean> = MediaCatalog.splitVariant(title) as Pair<String, Boolean>

/**
 * These eight getters only forward to MediaCatalog, with no cast or copy, so any change to the
 * objects there shows through on the next read.
 */
val movieVersionRegex: Regex get() = MediaCatalog.languagePattern
val movieSubtitleRegex: Regex get() = MediaCatalog.yearPattern
val seasonEpisodeRegex: Regex get() = MediaCatalog.episodePattern
val altSeasonEpisodeRegex: Regex get() = MediaCatalog.staffelFolgePattern
val episodeSeasonRegex: Regex get() = MediaCatalog.folgeStaffelPattern
val seriesStopWords: Set<String> get() = MediaCatalog.genreWords
val movieExclusionWords: List<String> get() = MediaCatalog.filmTitleSuffixes
val genreWords: Set<String> get() = MediaCatalog.filmKeywords

/** A movie of the listing with its display title, subtitle and version. */
class MovieCandidate(
    @JvmField val entry: MvwEntry,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val isVariant: Boolean,
    @JvmField val version: String?,
)

/** An episode of a listing show with its season and episode number, if known. */
class EpisodeCandidate(
    @JvmField val entry: MvwEntry,
    @JvmField val title: String,
    @JvmField val isVariant: Boolean,
    @JvmField val season: Int,
    @JvmField val episode: Int?,
    @JvmField val hasSeasonInfo: Boolean,
)
