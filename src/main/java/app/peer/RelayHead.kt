/*
 * Frames relay traffic as a length-prefixed JSON head followed by the raw body bytes. Around that
 * format it adds aliases for the frame type, a sender that passes reply frames to RelayPeerClient
 * together with the session's mutex, and a mutable boolean box with a value property.
 */
package app.peer

import java.nio.ByteBuffer
import kotlinx.serialization.Serializable

/**
 * The head of a relay frame: the request id and, depending on the direction, the request's path and
 * headers, a cancel mark or the reply status. On the wire a frame is the 4-byte length of the JSON
 * head, the head, then the body bytes.
 */
@Serializable
data class RelayHead(
    val id: Long,
    val headers: Map<String, String> = emptyMap(),
    val status: Int = 0,
    val cancel: Boolean = false,
    val path: String? = null
) {
    companion object {
        @JvmStatic
        fun encode(frame: RelayHead, data: ByteArray): ByteArray {
            val head = PeerProtocol.json.encodeToString(serializer(), frame).encodeToByteArray()
            // putInt writes big-endian, the ByteBuffer default. Example: a 20-byte head with a
            // 100-byte body makes a 124-byte frame that starts with 00 00 00 14.
            return ByteBuffer.allocate(4 + head.size + data.size).putInt(head.size).put(head).put(data).array()
        }

        /** Null for a frame that is too short or whose head does not parse. */
        @JvmStatic
        fun parse(bytes: ByteArray): Pair<RelayHead, ByteArray>? = runCatching {
            // A frame shorter than 4 bytes throws from wrap, and runCatching turns that into null.
            val length = ByteBuffer.wrap(bytes, 0, 4).int
            // Rejects a negative length or one that runs past the end of the frame; an empty body
            // after the head is allowed.
            if (length < 0 || 4 + length > bytes.size) return null
            val head = PeerProtocol.json.decodeFromString(serializer(), bytes.copyOfRange(4, 4 + length).decodeToString())
            head to bytes.copyOfRange(4 + length, bytes.size)
        }.getOrNull()
    }
}

typealias PeerFrame = RelayHead

typealias BridgeResponse = RelayHead

/** Sends reply frames of one relay session (RelayPeerClient.sendResponse). */
class ResponseSender(private val mutex: kotlinx.coroutines.sync.Mutex, private val session: app.ws.session.WsSession) :
    suspend (RelayHead, ByteArray) -> Unit {
    override suspend fun invoke(frame: RelayHead, data: ByteArray) = RelayPeerClient.sendResponse(mutex, session, frame, data)
}

/** A flag RelayPeerClient hands to ResponseWriter (a BooleanRef). */
typealias FlagBox = kotlin.jvm.internal.Ref.BooleanRef

/**
 * Creates a BooleanRef with its element already set to the given value.
 */
fun FlagBox(value: Boolean): FlagBox = FlagBox().also { it.element = value }

var FlagBox.value: Boolean
    get() = element
    set(value) {
        element = value
    }
