package app.model

/** One series of a source with its episodes. */
open class Series(
    @JvmField val key: String,
    @JvmField val name: String,
    @JvmField val cover: String? = null,
    @JvmField val group: String? = null,
    @JvmField val plot: String? = null,
    @JvmField val year: String? = null,
    @JvmField val rating: String? = null,
    @JvmField val episodes: List<Episode> = emptyList(),
    @JvmField val xtreamSeriesId: String? = null,
    @JvmField val genre: String? = null,
    @JvmField val country: String? = null,
    @JvmField val adult: Boolean = false,
    @JvmField val tmdbId: String? = null,
    @JvmField val show: ShowFlag = ShowFlag.YES,
    @JvmField val stations: List<String> = emptyList(),
    @JvmField val height: Int? = null,
)
