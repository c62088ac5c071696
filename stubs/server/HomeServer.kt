// Stands in for the app's home server (not available here): a small working replacement that serves the data it
// holds on 127.0.0.1 at a free port - radio-drama lists (GET /sources/dramas-<lang>), the podcast directory
// (POST /api/v1/podcasts/browse), pairing by code or token (POST /api/v1/pair, /api/v1/pair/redeem), licence
// details (POST /api/v1/license/details), crash reports (POST /api/v1/crash), a licence route that always refuses, and the peer relay (/relay/v1/listen,
// /relay/v1/to/<device>/..., /relay/v1/peers), group passes (POST /api/v1/peer/pass), the media-library listing
// (POST /api/query) and its extra index (POST /api/v1/media-library/index). It tells devices apart by their sign-in
// token (the signin stand-in's). Tests and the start example run it and point the app's settings "server.url" at [url]
// and "server.passKey" at [passKey].
package server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.header
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.ktor.server.application.install
import io.ktor.server.request.receive
import io.ktor.server.response.respondBytes
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readBytes
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonArray

class HomeServer {

    /** Radio-drama lists by language code: the JSON `{"items":[...]}` served at /sources/dramas-<lang>. */
    val dramas: MutableMap<String, String> = ConcurrentHashMap()

    /** The directory page served for every browse request: `{"total":n,"items":[...]}`. */
    @Volatile var directory: String = """{"total":0,"items":[]}"""

    /** The bodies of the directory requests (browse and search), in order. */
    val browseBodies: MutableList<String> = CopyOnWriteArrayList()

    /** The reply to directory searches: `{"results":[{"id":..,"title":..,"feedUrl":..,"artworkUrl":..}]}`. */
    @Volatile var search: String = """{"results":[]}"""

    /** The HTTP status of the browse replies (e.g. 429 when the server is busy). */
    @Volatile var directoryStatus: Int = 200

    /** The extra media-library listing (POST /api/v1/media-library/index); null answers 404. */
    @Volatile var mediaIndex: String? = null

    /** The media-library listing served under this address (POST /api/query). */
    val library: MediaLibraryServer = MediaLibraryServer()

    /** Requests received as "METHOD path" lines, and the bodies of POST requests, in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()
    val bodies: MutableList<String> = CopyOnWriteArrayList()

    /** The Authorization header of the last request, if any. */
    @Volatile var lastAuthorization: String? = null

    /** When set, licence-details requests with another Authorization header are answered 401. */
    @Volatile var acceptedAuthorization: String? = null

    /** The Authorization, X-Zap-Profile and X-Zap-Version headers of each licence-details request, joined by "|". */
    val detailHeaders: MutableList<String> = CopyOnWriteArrayList()

    /** Pairing codes shown on the server, each with the device id a pairing with it assigns (used once). */
    val pairingCodes: MutableMap<String, String> = ConcurrentHashMap()

    /** Pairing tokens, each with the device id redeeming it assigns (used once). */
    val pairingTokens: MutableMap<String, String> = ConcurrentHashMap()

    /** The licence details served for every device: JSON text. */
    @Volatile var licenseDetails: String = """{"state":"trial"}"""

    /** The key its group passes are signed with, base64. */
    val passKey: String = Base64.getEncoder().encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) })

    /** Its one group; it links no device from outside it, so its passes name no members. */
    val group: String = "group-" + UUID.randomUUID()

    /** How long a pass holds, in ms. */
    @Volatile var passLifetime: Long = 86_400_000L

    private val listeners = ConcurrentHashMap<String, DefaultWebSocketServerSession>()
    private val replies = ConcurrentHashMap<Long, Channel<Pair<JsonObject, ByteArray>>>()
    private val nextRelayId = AtomicLong()

    private val server: EmbeddedServer<*, *> = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
        install(WebSockets)
        routing {
            library.install(this)
            get("/sources/{name}") {
                val name = call.parameters["name"] ?: ""
                requests.add("GET /sources/$name")
                val body = if (name.startsWith("dramas-")) dramas[name.removePrefix("dramas-")] else null
                if (body == null) call.respondText("not found", status = HttpStatusCode.NotFound)
                else call.respondText(body, ContentType.Application.Json)
            }
            post("/api/v1/media-library/index") {
                requests.add("POST /api/v1/media-library/index")
                val index = mediaIndex
                if (index == null) call.respondText("not found", status = HttpStatusCode.NotFound)
                else call.respondText(index, ContentType.Application.Json)
            }
            post("/api/v1/podcasts/browse") {
                requests.add("POST /api/v1/podcasts/browse")
                lastAuthorization = call.request.header("Authorization")
                val body = call.receiveText()
                bodies.add(body)
                browseBodies.add(body)
                // A search (a non-empty "query") is answered with [search], a browse with [directory].
                val reply = if (body.contains("\"query\":\"")) search else directory
                call.respondText(reply, ContentType.Application.Json, HttpStatusCode.fromValue(directoryStatus))
            }
            // The licence stand-in always refuses: it issues no certificate.
            post("/api/v1/license") {
                requests.add("POST /api/v1/license")
                bodies.add(call.receiveText())
                call.respondText("""{"certificate":""}""", ContentType.Application.Json, HttpStatusCode.Forbidden)
            }
            post("/api/v1/crash") {
                requests.add("POST /api/v1/crash")
                bodies.add(call.receiveText())
                call.respondText("{}", ContentType.Application.Json)
            }
            post("/api/v1/license/details") {
                requests.add("POST /api/v1/license/details")
                lastAuthorization = call.request.header("Authorization")
                detailHeaders.add(listOf("Authorization", "X-Zap-Profile", "X-Zap-Version").joinToString("|") { call.request.header(it) ?: "-" })
                val accepted = acceptedAuthorization
                if (accepted != null && accepted != lastAuthorization) call.respondText("", status = HttpStatusCode.Unauthorized)
                else call.respondText(licenseDetails, ContentType.Application.Json)
            }
            // Relay: a device listens with its token; a request to /relay/v1/to/<device>/<path> goes to it as a
            // frame (4-byte head length, JSON head {id, headers, path}, body) and its reply frames come back
            // (the first with the status, an empty one last).
            webSocket("/relay/v1/listen") {
                val device = deviceOf(call.request.header("Authorization")) ?: return@webSocket
                listeners[device] = this
                send(Frame.Text("ready"))
                try {
                    for (frame in incoming) {
                        if (frame !is Frame.Binary) continue
                        val bytes = frame.readBytes()
                        val length = ByteBuffer.wrap(bytes, 0, 4).int
                        val head = Json.parseToJsonElement(bytes.copyOfRange(4, 4 + length).decodeToString()).jsonObject
                        replies[head["id"]!!.jsonPrimitive.long]?.send(head to bytes.copyOfRange(4 + length, bytes.size))
                    }
                } finally {
                    listeners.remove(device, this)
                }
            }
            get("/relay/v1/peers") {
                requests.add("GET /relay/v1/peers")
                call.respondText(listeners.keys.joinToString(",", "[", "]") { "\"$it\"" }, ContentType.Application.Json)
            }
            post("/relay/v1/to/{device}/{path...}") {
                val listener = listeners[call.parameters["device"] ?: ""]
                if (listener == null || deviceOf(call.request.header("Authorization")) == null) {
                    call.respondText("", status = HttpStatusCode.BadGateway)
                    return@post
                }
                val id = nextRelayId.incrementAndGet()
                val channel = Channel<Pair<JsonObject, ByteArray>>(Channel.UNLIMITED)
                replies[id] = channel
                val head = buildJsonObject {
                    put("id", id)
                    put("path", "/" + call.parameters.getAll("path")!!.joinToString("/"))
                    put("headers", buildJsonObject {
                        for (name in listOf("X-Peer-Session", "X-Peer-Counter")) call.request.header(name)?.let { put(name, it) }
                    })
                }.toString().encodeToByteArray()
                val body = call.receive<ByteArray>()
                listener.send(Frame.Binary(true, ByteBuffer.allocate(4 + head.size + body.size).putInt(head.size).put(head).put(body).array()))
                var status = 502
                val out = ByteArrayOutputStream()
                try {
                    withTimeout(20_000) {
                        while (true) {
                            val (reply, data) = channel.receive()
                            reply["status"]?.jsonPrimitive?.int?.takeIf { it != 0 }?.let { status = it }
                            if (data.isEmpty()) break
                            out.write(data)
                        }
                    }
                } finally {
                    replies.remove(id)
                }
                call.respondBytes(out.toByteArray(), status = HttpStatusCode.fromValue(status))
            }
            // A pass for the device that asks, bound to the hash of the public key it sends, signed with [passKey].
            post("/api/v1/peer/pass") {
                requests.add("POST /api/v1/peer/pass")
                lastAuthorization = call.request.header("Authorization")
                val device = deviceOf(lastAuthorization)
                val body = Json.parseToJsonElement(call.receiveText()).jsonObject
                val publicKey = body["publicKey"]?.jsonPrimitive?.content
                if (device == null || publicKey == null) {
                    call.respondText("", status = HttpStatusCode.Unauthorized)
                    return@post
                }
                val app = body["app"]?.jsonPrimitive?.content ?: "zap"
                val hash = MessageDigest.getInstance("SHA-256").digest(Base64.getDecoder().decode(publicKey))
                val payload = buildJsonObject {
                    put("keyHash", hash.take(16).joinToString("") { "%02x".format(it) })
                    put("expiresAt", System.currentTimeMillis() + passLifetime)
                    put("group", group)
                    put("members", JsonArray(emptyList()))
                    put("deviceId", device)
                    put("app", app)
                    put("name", "Home")
                }.toString().encodeToByteArray()
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(SecretKeySpec(Base64.getDecoder().decode(passKey), "HmacSHA256"))
                val codec = Base64.getUrlEncoder().withoutPadding()
                call.respondText(codec.encodeToString(payload) + "." + codec.encodeToString(mac.doFinal(payload)))
            }
            post("/api/v1/pair") {
                requests.add("POST /api/v1/pair")
                val code = Json.parseToJsonElement(call.receiveText()).jsonObject["code"]?.jsonPrimitive?.content
                val device = code?.let { pairingCodes.remove(it) }
                val reply = if (device != null) """{"result":"ok","device":"$device"}""" else """{"result":"unknown_code"}"""
                call.respondText(reply, ContentType.Application.Json)
            }
            post("/api/v1/pair/redeem") {
                requests.add("POST /api/v1/pair/redeem")
                val token = Json.parseToJsonElement(call.receiveText()).jsonObject["token"]?.jsonPrimitive?.content
                val device = token?.let { pairingTokens.remove(it) }
                call.respondText(if (device != null) """{"device":"$device"}""" else "{}", ContentType.Application.Json)
            }
        }
    }

    /** The device a request comes from: the installation its sign-in token ("Bearer <installation>.<n>") names. */
    private fun deviceOf(authorization: String?): String? =
        authorization?.takeIf { it.startsWith("Bearer ") && '.' in it }?.removePrefix("Bearer ")?.substringBefore('.')

    /** The port the server listens on (after [start]). */
    var port: Int = 0
        private set

    /** Base URL, e.g. http://127.0.0.1:40123 (no trailing slash). */
    val url: String get() = "http://127.0.0.1:$port"

    fun start(): HomeServer {
        server.start(wait = false)
        port = runBlocking { server.engine.resolvedConnectors().first().port }
        return this
    }

    fun stop() {
        server.stop(100, 1000)
    }
}
