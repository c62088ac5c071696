package app.model

import app.keys.KeyUtils

/** One podcast of a source, the podcast directory or the radio-drama list. */
data class Podcast(
    @JvmField val url: String,
    @JvmField val title: String,
    @JvmField val author: String? = null,
    @JvmField val description: String? = null,
    @JvmField val image: String? = null,
    @JvmField val language: String? = null,
    @JvmField val category: String? = null,
    @JvmField val categories: List<String> = emptyList(),
    @JvmField val id: String? = null,
    @JvmField val subscribed: Boolean = false,
    @JvmField val lastEpisodeAt: Long? = null,
    @JvmField val enabled: Boolean = true,
) {
    /** The stored key of the podcast, the normalized feed URL. */
    @JvmField
    val key: String = KeyUtils.normalize(url)

    /** The Java form with a defaults mask: a set bit n takes the default of parameter n. */
    constructor(
        url: String, title: String, author: String?, description: String?, image: String?, language: String?,
        category: String?, categories: List<String>?, id: String?, subscribed: Boolean, lastEpisodeAt: Long?,
        enabled: Boolean, mask: Int,
    ) : this(
        url, title, author, description, image, language, category, categories ?: emptyList(), id,
        mask and 512 == 0 && subscribed, lastEpisodeAt, mask and 2048 != 0 || enabled,
    )
}
