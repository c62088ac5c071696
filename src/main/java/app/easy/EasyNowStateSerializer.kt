/*
 * Copies an EasyNowState into a private Surrogate and lets the generated surrogate serializer do
 * the JSON work; decoding runs the same path backwards. History crosses as LogEntry objects of
 * title, from and to, built from EasyLog and turned back into it.
 */
package app.easy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** JSON form of [EasyNowState], written through a serializable surrogate. */
object EasyNowStateSerializer : KSerializer<EasyNowState> {

    @Serializable
    private class LogEntry(val title: String, val from: Long, val to: Long)

    @Serializable
    private class Surrogate(
        val itemId: String? = null,
        val kind: String? = null,
        val title: String = "",
        val subtitle: String? = null,
        val detail: String? = null,
        val image: String? = null,
        val startedAt: Long = 0,
        val durationMs: Long = 0,
        val positionMs: Long? = null,
        val updatedAt: Long = 0,
        val history: List<LogEntry> = emptyList(),
    )

    /**
     * Sharing the surrogate's descriptor makes the JSON shape exactly Surrogate's fields.
     */
    override val descriptor: SerialDescriptor = Surrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: EasyNowState) {
        // Each history element is cast to EasyLog, and any other element type throws
        // ClassCastException while encoding.
        val history = value.history.map { val log = it as EasyLog; LogEntry(log.title, log.from, log.to) }
        encoder.encodeSerializableValue(
            Surrogate.serializer(),
            Surrogate(value.itemId, value.kind, value.title, value.subtitle, value.detail, value.image, value.startedAt,
                value.durationMs, value.positionMs, value.updatedAt, history),
        )
    }

    override fun deserialize(decoder: Decoder): EasyNowState {
        // Missing fields take Surrogate's defaults: a null itemId and texts, an empty title, zero
        // times, no position and an empty history.
        val s = decoder.decodeSerializableValue(Surrogate.serializer())
        return EasyNowState(s.itemId, s.kind, s.title, s.subtitle, s.detail, s.image, s.startedAt, s.durationMs, s.positionMs,
            s.updatedAt, s.history.map { EasyLog(it.title, it.from, it.to) })
    }
}
