package app.model

/** One episode of a series. */
class Episode(
    @JvmField val key: String,
    @JvmField val season: Long,
    @JvmField val number: Long,
    @JvmField val title: String,
    @JvmField val url: String,
    @JvmField val plot: String? = null,
    @JvmField val durationSecs: Long? = null,
    @JvmField val aired: Long? = null,
    @JvmField val pageUrl: String? = null,
    @JvmField val subtitleUrl: String? = null,
    @JvmField val still: String? = null,
    @JvmField val height: Int? = null,
) {
    /** The Java form with a defaults mask; every default is null. */
    constructor(
        key: String, season: Int, number: Int, title: String, url: String, plot: String?, durationSecs: Long?,
        aired: Long?, pageUrl: String?, subtitleUrl: String?, still: String?, height: Int?, mask: Int,
    ) : this(key, season.toLong(), number.toLong(), title, url, plot, durationSecs, aired, pageUrl, subtitleUrl, still, height)
}
