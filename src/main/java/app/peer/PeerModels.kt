/*
 * Defines the data shapes of the peer protocol: the signed group pass and its check, the handshake
 * messages, the encrypted call requests and replies, the file reply heads, and the session objects
 * each side keeps. PassInfo.parse checks a pass token's MAC and expiry before it decodes the
 * token's JSON. An outbound PeerConnection hands out increasing counters and sends them with its
 * session id as headers. An InboundSession keeps a floor and a set of seen counter values.
 * WireItem lists inside requests and responses go through WireItemCodec, which delegates to the
 * hand-written WireItemSerializer.
 */
package app.peer

import app.bridge.Crypto
import app.link.PeerLink
import app.net.SessionCipher
import app.sync.WireItem
import app.sync.WireItemSerializer
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicLong
import kotlin.io.encoding.Base64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** Wire form of the sync changes (the hand-written WireItem serializer). */
@Suppress("UNCHECKED_CAST")
object WireItemCodec : KSerializer<WireItem> by (WireItemSerializer.INSTANCE as KSerializer<WireItem>)

/** JSON, Base64 and key ids of the peer protocol. */
object PeerProtocol {
    /**
     * A getter, so each read returns whatever CryptoUtils.json holds at that moment.
     */
    val json: Json get() = CryptoUtils.json
    /**
     * Standard Base64 alphabet with padding; pass tokens use their own URL-safe codec instead.
     */
    val base64: Base64 = Base64.Default

    /** Short id of a public key: the first 16 bytes of its SHA-256, hex. */
    fun keyId(publicKey: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(publicKey).take(16).joinToString("") { "%02x".format(it) }
}

/** This device's group pass with its long-term key pair. */
class PeerPass(val privateKey: ByteArray, val publicKey: ByteArray, val token: String, val info: PassInfo)

/**
 * The pass the home server issues: "<payload>.<mac>" in URL-safe Base64, the MAC being HMAC-SHA256
 * of the payload under the shared pass key. It binds a device (and its public key) to a group.
 */
@Serializable
data class PassInfo(
    val keyHash: String,
    val expiresAt: Long,
    val group: String,
    val members: List<String> = emptyList(),
    val deviceId: String,
    val app: String = "zap",
    val name: String = ""
) {
    /** The group's id. */
    val id: String get() = group

    companion object {
        /**
         * Uses the URL-safe alphabet and accepts tokens with or without trailing '=' padding.
         */
        private val codec = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL)

        /** The pass's content when its MAC checks out and it has not expired, else null. */
        fun parse(token: String, secret: ByteArray, now: Long): PassInfo? = runCatching {
            // Exactly one dot is allowed: a token with no dot or with two dots splits into a
            // number of parts other than 2 and is rejected.
            val parts = token.split('.')
            if (parts.size != 2) return null
            // Malformed Base64 throws here, and runCatching turns that into null like every other
            // failure in this block.
            val payload = codec.decode(parts[0])
            // The HMAC is recomputed over the raw payload bytes and compared with the sent MAC
            // before any JSON is parsed.
            if (!CryptoUtils.constantTimeEquals(Crypto.hmac(secret, payload), codec.decode(parts[1]))) return null
            // Missing members, app and name take their defaults. A missing required field throws,
            // and the result is null.
            val info = PeerProtocol.json.decodeFromString(serializer(), payload.decodeToString())
            // Expiry excludes now itself: with expiresAt 1000, a now of 1000 gives null and a now
            // of 999 gives the info.
            if (info.expiresAt <= now) null else info
        }.getOrNull()
    }
}

/** An item a peer offers (media list, queue, history). */
@Serializable
data class MediaItem(
    val key: String,
    val title: String = "",
    val kind: String = "",
    val image: String? = null,
    val url: String? = null,
    val positionMs: Long = 0,
    val durationMs: Long = 0
)

/** A join request as the JoinAsk serializer reads it; missing elements take their defaults. */
class JoinAsk(
    @JvmField val req: String = "",
    @JvmField val name: String = "",
    @JvmField val model: String = "",
    @JvmField val box: String = "",
    @JvmField val kind: String = "join"
) {
    /**
     * Builds the request from a decoder's bit mask, where bits 1, 2, 4, 8 and 16 mark req, name,
     * model, box and kind as read. An unset bit or a null value falls back to the default.
     * Example: seen = 3 with req "r" and name "n" keeps both values, leaves model and box empty,
     * and sets kind to "join".
     */
    constructor(seen: Int, req: String?, name: String?, model: String?, box: String?, kind: String?) : this(
        if (seen and 1 != 0) req ?: "" else "",
        if (seen and 2 != 0) name ?: "" else "",
        if (seen and 4 != 0) model ?: "" else "",
        if (seen and 8 != 0) box ?: "" else "",
        if (seen and 16 != 0) kind ?: "join" else "join"
    )
}

/** The join request's wire form (the same elements as JoinAsk). */
@Serializable
data class ConnectRequest(
    @SerialName("req") val id: String = "",
    val name: String = "",
    @SerialName("model") val device: String = "",
    @SerialName("box") val info: String = "",
    val kind: String = "join"
)

/** A device that asked to join, as kept by the join route. */
data class JoinInfo(val id: String, val name: String, val device: String, val lastSeen: Long, val kind: String, val info: String)

/**
 * Lifts a JoinInfo into the IncomingEntry shape: device becomes the request's host and lastSeen
 * becomes receivedAt.
 */
class PeerEntry(val info: JoinInfo) : IncomingEntry(IncomingRequest(info.id, info.name, info.device, info.lastSeen))

@Serializable
data class StatusMessage(val status: String, val x: String? = null)

@Serializable
data class EncryptedPayload(val iv: String, val data: String, val mac: String)

@Serializable
data class PairingMessage(val first: String, val second: String)

@Serializable
data class PairingResponse(val result: String)

/** A device found on the LAN that belongs to another group. */
@Serializable
data class Pending(
    val deviceId: String,
    val name: String,
    val host: String,
    val port: Int,
    val foundAt: Long,
    val app: String,
    val version: String,
    val platform: String,
    val features: List<String>
)

@Serializable
data class IncomingRequest(val id: String, val name: String, val host: String, val receivedAt: Long)

/**
 * Open so that PeerEntry can extend it and carry the JoinInfo behind the request.
 */
open class IncomingEntry(val request: IncomingRequest)

/**
 * Every field has a default, so a command's JSON may leave out any of them; RemoteEvent below has
 * no defaults.
 */
@Serializable
data class RemoteCommand(
    val action: String = "",
    val payload: String? = null,
    val value: String? = null,
    val sender: String = "",
    val extra: String? = null
)

@Serializable
data class RemoteEvent(val action: String, val payload: String?, val value: String?, val sender: String, val extra: String?)

@Serializable
data class RemoteResult(val status: String, val code: Int = 0)

/** A session another device opened here with a handshake. */
class InboundSession(val info: PassInfo, val cipher: SessionCipher, var lastUsed: Long) {
    var floor: Long = 0L
    val seen: MutableSet<Long> = HashSet()
}

/** A session this device opened to a peer. */
class PeerConnection(
    val key: String,
    val baseUrl: String,
    val headers: Map<String, String>,
    val host: String?,
    val port: Int?,
    val cipher: SessionCipher,
    val createdAt: Long,
    val query: String
) {
    /**
     * Starts at 0, so the first nextCounter call returns 1; incrementAndGet keeps the values
     * unique and increasing even with concurrent callers.
     */
    private val counter = AtomicLong()

    fun nextCounter(): Long = counter.incrementAndGet()

    /**
     * Map plus lets the right-hand map win on a key clash, so the session and counter headers
     * always replace any entries of the same name in headers.
     */
    fun headers(counter: Long): Map<String, String> =
        headers + mapOf("X-Peer-Session" to cipher.sessionId, "X-Peer-Counter" to counter.toString())
}

/**
 * Only type is required; every other field has a default, so a request's JSON can leave out
 * whatever its call does not use.
 */
@Serializable
data class PeerRequest(
    val type: String,
    val name: String = "",
    val model: String = "",
    val port: Int = 0,
    val tv: Boolean = false,
    val since: Long = 0,
    val changes: List<@Serializable(with = WireItemCodec::class) WireItem> = emptyList(),
    val seq: Long = 0,
    val file: String = "",
    val fileSize: Long = 0,
    val fileHash: String = "",
    val offset: Long = 0,
    val length: Long = -1,
    val remote: RemoteCommand? = null
)

/**
 * Every field defaults, so an error reply can set error alone, as CallHandler does.
 */
@Serializable
data class PeerResponse(
    val media: List<MediaItem> = emptyList(),
    val name: String = "",
    val model: String = "",
    val links: List<String> = emptyList(),
    val tv: Boolean = false,
    val remote: RemoteResult? = null,
    val seenSeq: Long = 0,
    val changes: List<@Serializable(with = WireItemCodec::class) WireItem> = emptyList(),
    val nextSeq: Long = 0,
    val hasMore: Boolean = false,
    val error: String? = null
)

/** The /peer/v1/info reply. */
@Serializable
data class DeviceInfo(
    val deviceId: String = "",
    val app: String = "",
    val groupHash: String = "",
    val name: String = "",
    val version: String = "",
    val platform: String = "",
    val features: List<String> = emptyList(),
    val mode: String = "",
    val groupName: String = "",
    val peers: Int = 0,
    val firstStart: Long = 0,
    val licensed: Boolean = false
)

@Serializable
data class Hello(val token: String, val publicKeyB64: String, val nonceB64: String)

/** The answer to a hello: the session id, the answering device's pass and keys, and its proof. */
@Serializable
data class Welcome(
    val sessionId: String,
    val token: String,
    val publicKeyB64: String,
    val identityB64: String,
    val proofB64: String
)

/** Key confirmation: the session id and a MAC only the holder of the session key can make. */
@Serializable
data class Confirm(val id: String, val key: String)

/**
 * AckRequest is only a second name for Confirm, so both share one type and one serializer.
 */
typealias AckRequest = Confirm

/** A handshake this device answered and that waits for its confirm. */
class PendingHandshake(val keyBytes: ByteArray, val address: String, val name: String)

/** A peer whose handshake was confirmed. */
class AcceptedPeer(val link: PeerLink, val name: String, val acceptedAt: Long)

/** The first frame of a file reply. */
@Serializable
data class FileReplyHead(
    val error: String? = null,
    val contentLength: Long = 0,
    val rangeStart: Long = 0,
    val rangeEnd: Long = -1
)
