/*
 * Maps a version label to a two-letter language code, ignoring the label's case.
 */
package core

/** The language code of a version label of the media library ("englisch" gives "en"). */
object VersionLabels {
    private val labels = mapOf(
        "englisch" to "en", "english" to "en", "französisch" to "fr", "italienisch" to "it", "spanisch" to "es",
        "türkisch" to "tr", "polnisch" to "pl", "russisch" to "ru", "arabisch" to "ar",
    )

    /**
     * Lowercasing uses the root locale, so "Englisch" matches; a label missing from the map, such
     * as "deutsch", gives null.
     */
    fun resolve(label: String): String? = labels[label.lowercase()]
}
