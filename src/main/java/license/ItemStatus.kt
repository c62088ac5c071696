/*
 * Lists the download states with the text each one stores. ENTRIES uses @JvmField to give Java a
 * static field over the enum entries.
 */
package license

import kotlin.enums.EnumEntries

/** State of a download; [value] is stored in download.state. */
enum class ItemStatus(@JvmField val value: String) {
    QUEUED("queued"),
    RUNNING("running"),
    PAUSED("paused"),
    DONE("done"),
    FAILED("failed");

    companion object {
        @JvmField
        val ENTRIES: EnumEntries<ItemStatus> = entries
    }
}
