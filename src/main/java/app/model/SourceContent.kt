package app.model

/** What loading a source produced; each list may be read more than once. */
class SourceContent(
    @JvmField val streams: List<RadioStation> = emptyList(),
    @JvmField val movies: List<Movie> = emptyList(),
    @JvmField val series: List<Series> = emptyList(),
    @JvmField val podcasts: List<Podcast> = emptyList(),
    /** The EPG addresses a list names (M3U `url-tvg`). */
    @JvmField val epgUrls: List<String> = emptyList(),
)
