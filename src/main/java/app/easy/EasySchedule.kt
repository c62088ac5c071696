/*
 * Serializable schedule in which absent fields decode as null, 0 or empty. copyWithResponses gives
 * Java callers the data-class copy with only responses replaced, keeping id, item, timing and
 * targets.
 */
package app.easy

import kotlinx.serialization.Serializable

/**
 * A planned item: at [startAt] the boxes in [targets] play [item]; [responses] records each box's
 * answer ("played", "missed", ...).
 */
@Serializable
data class EasySchedule(
    @JvmField val id: String,
    @JvmField val item: String? = null,
    @JvmField val label: String? = null,
    @JvmField val source: String? = null,
    @JvmField val startAt: Long = 0,
    @JvmField val targets: List<String> = emptyList(),
    @JvmField val responses: Map<String, String> = emptyMap(),
) {
    companion object {
        @JvmStatic
        fun copyWithResponses(schedule: EasySchedule, responses: Map<String, String>): EasySchedule =
            schedule.copy(responses = responses)
    }
}
