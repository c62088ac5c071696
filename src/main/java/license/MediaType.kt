/*
 * Lists the download kinds with the stored text of each. ENTRIES gives Java a static field over
 * the enum entries.
 */
package license

import kotlin.enums.EnumEntries

/** Kind of a download; [value] is stored in download.kind. */
enum class MediaType(@JvmField val value: String) {
    MOVIE("movie"),
    EPISODE("episode"),
    PODCAST("podcast");

    companion object {
        @JvmField
        val ENTRIES: EnumEntries<MediaType> = entries
    }
}
