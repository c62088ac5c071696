package app.easy

import kotlinx.serialization.Serializable

/** A command sent to one box: play [item] now ([action]), with its label and source; [time] is when it was sent. */
@Serializable
class EasyCommand(
    @JvmField val id: String,
    @JvmField val action: String,
    @JvmField val item: String? = null,
    @JvmField val label: String? = null,
    @JvmField val source: String? = null,
    @JvmField val time: Long = 0,
)
