package app.model

/** One movie of a source. */
class Movie(
    @JvmField val key: String,
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val poster: String? = null,
    @JvmField val group: String? = null,
    @JvmField val year: String? = null,
    @JvmField val rating: String? = null,
    @JvmField val plot: String? = null,
    @JvmField val headers: RequestHeaders? = null,
    @JvmField val genre: String? = null,
    @JvmField val durationSecs: Long? = null,
    @JvmField val xtreamVodId: String? = null,
    @JvmField val country: String? = null,
    @JvmField val language: String? = null,
    @JvmField val tmdbId: String? = null,
    @JvmField val aired: Long? = null,
    @JvmField val pageUrl: String? = null,
    @JvmField val subtitleUrl: String? = null,
    @JvmField val adult: Boolean = false,
    @JvmField val height: Int? = null,
) {
    /** The Java form with a defaults mask; every default is null or false. */
    constructor(
        key: String, name: String, url: String, poster: String?, group: String?, year: String?, rating: String?,
        plot: String?, headers: RequestHeaders?, genre: String?, durationSecs: Long?, xtreamVodId: String?,
        country: String?, language: String?, tmdbId: String?, aired: Long?, pageUrl: String?, subtitleUrl: String?,
        adult: Boolean?, height: Int?, mask: Int,
    ) : this(
        key, name, url, poster, group, year, rating, plot, headers, genre, durationSecs, xtreamVodId, country,
        language, tmdbId, aired, pageUrl, subtitleUrl, adult ?: false, height,
    )
}
