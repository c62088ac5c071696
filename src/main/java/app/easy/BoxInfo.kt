package app.easy

import kotlinx.serialization.Serializable

/** The command or schedule due on this box, as the UI gets it; [scheduleId] is set for a schedule. */
@Serializable
data class BoxInfo(
    @JvmField val id: String,
    @JvmField val action: String,
    @JvmField val item: String?,
    @JvmField val label: String?,
    @JvmField val source: String?,
    @JvmField val scheduleId: String?,
)
