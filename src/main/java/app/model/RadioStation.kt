/*
 * One parsed stream or station. The secondary constructor maps Java calls that pass a mask: null
 * lists become empty lists, and mask bit 1024 (parameter 10, adult) or 2048 (parameter 11, audio)
 * forces that flag to false. For example, adult true with mask 1024 gives adult false. Other mask
 * bits are ignored and those values are passed through as given.
 */
package app.model

import app.channels.SortInfo

/** One live stream or radio station of a source, as parsed from M3U, Xtream or the radio directory. */
class RadioStation(
    @JvmField val key: String,
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val quality: String? = null,
    @JvmField val logo: String? = null,
    @JvmField val groups: List<String> = emptyList(),
    @JvmField val tvgId: String? = null,
    @JvmField val country: String? = null,
    @JvmField val language: String? = null,
    @JvmField val headers: RequestHeaders? = null,
    @JvmField val adult: Boolean = false,
    @JvmField val audio: Boolean = false,
    @JvmField val genres: List<String> = emptyList(),
    @JvmField val sort: SortInfo? = null,
) {
    /** The Java form with a defaults mask: a set bit n takes the default of parameter n. */
    constructor(
        key: String, name: String, url: String, quality: String?, logo: String?, groups: List<String>?, tvgId: String?,
        country: String?, language: String?, headers: RequestHeaders?, adult: Boolean, audio: Boolean, genres: List<String>?,
        sort: SortInfo?, mask: Int,
    ) : this(
        key, name, url, quality, logo, groups ?: emptyList(), tvgId, country, language, headers,
        mask and 1024 == 0 && adult, mask and 2048 == 0 && audio, genres ?: emptyList(), sort,
    )

    /**
     * An empty companion, so functions can be declared on RadioStation.Companion.
     */
    companion object
}
