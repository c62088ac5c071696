/*
 * Keeps a relay WebSocket open to the home server and serves peer requests that arrive over it by
 * forwarding them to a local HTTP server on 127.0.0.1. keepAuthorized loops: it waits while the
 * relay is disabled or no port is set, fetches an auth header, then opens the listen socket
 * through dispatch.processFlow, whose session goes to runSession. handleFrames reads the socket. A
 * text "ready" sets the connected flag, cancel frames stop the matching request, and the known
 * peer paths launch forwardRequest. Any other path gets a 404 frame. All replies of one session
 * are encoded and sent under one shared mutex, and keepAuthorized reads the connected flag after
 * each session to decide the backoff.
 */
package app.peer

import app.bridge.DispatchHolder
import app.discovery.BackgroundTask
import app.home.HomeClient
import app.ws.session.WsSession
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RelayPeerClient(
    private val dispatch: DispatchHolder,
    private val home: HomeClient,
    private val portProvider: () -> Int,
    private val relayEnabled: () -> Boolean,
    private val scope: CoroutineScope
) {
    /**
     * Set true by a "ready" text frame; keepAuthorized reads it and clears it after each session
     * ends.
     */
    private val connected = MutableStateFlow(false)
    private var listenJob: Job? = null

    /**
     * Forwards a relayed request to the local peer server, then sends the final status frame.
     */
    private suspend fun forwardRequest(
        m: PeerFrame,
        path: String,
        bodyBytes: ByteArray,
        send: suspend (PeerFrame, ByteArray) -> Unit
    ) {
        // hello and confirm are answered as JSON and other paths as octet-stream; the type goes to
        // the writer and to the final frame.
        val contentCT = if (path == "/peer/v1/hello" || path == "/peer/v1/confirm") "application/json" else "application/octet-stream"
        // Handed to ResponseWriter and read after postForStatus returns. If it is still true, the
        // final frame carries Content-Type and status; otherwise it carries only the id.
        val chunked = FlagBox(true)
        val base = "http://127.0.0.1:${portProvider()}$path"
        // Every forwarded request carries X-Peer-Relayed=1, which replaces any value the relayed
        // headers had for it.
        val headers = if (m.headers.isEmpty()) {
            mapOf("X-Peer-Relayed" to "1")
        } else {
            m.headers.toMutableMap().apply { this["X-Peer-Relayed"] = "1" }
        }
        val status = dispatch.postForStatus(
            url = base,
            body = bodyBytes,
            headers = headers,
            writer = ResponseWriter(send, chunked, m, contentCT)
        )
        val final = if (chunked.value) {
            PeerFrame(
                id = m.id,
                headers = mapOf("Content-Type" to contentCT),
                status = status
            )
        } else {
            PeerFrame(id = m.id)
        }
        // The final frame has an empty body and closes out this request id.
        send(final, ByteArray(0))
    }

    /**
     * Fetches the auth header and keeps the relay listen socket connected, backing off between attempts.
     */
    suspend fun keepAuthorized() {
        // Backoff starts at 5 s and doubles after each failed attempt, up to the cap: 5, 10, 20,
        // 40, 80, 160, 300, 300 seconds.
        var delayMs = 5000L
        val cap = 300000L
        while (coroutineContext[Job]?.isActive ?: true) {
            // While the relay is disabled it polls every 10 s and resets the backoff, so
            // re-enabling starts again at 5 s.
            if (!relayEnabled()) {
                delay(10_000)
                delayMs = 5000L
                continue
            }
            if (portProvider() <= 0) {
                delay(delayMs)
                delayMs = (delayMs * 2).coerceAtMost(cap)
                continue
            }
            // Any exception from getAuthHeader is handled like a missing header, and the attempt
            // backs off.
            val h = runCatching { home.getAuthHeader() }.getOrNull()
            if (h == null) {
                delay(delayMs)
                delayMs = (delayMs * 2).coerceAtMost(cap)
                continue
            }
            try {
                dispatch.processFlow(
                    buildListenUrl(),
                    mapOf("Authorization" to h)
                ) { session -> runSession(session) }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
            }
            // A session that reached "ready" resets the backoff.
            val wasReady = connected.value
            // After a ready session it waits 5 s, and the next wait becomes 10 s.
            if (wasReady) {
                delayMs = 5_000L
            }
            connected.value = false
            delay(delayMs)
            delayMs = (delayMs * 2).coerceAtMost(cap)
        }
    }

    private suspend fun runSession(session: WsSession) {
        // BackgroundTask runs next to the frame loop and is cancelled once handleFrames returns or
        // throws.
        val job = scope.launch {
            BackgroundTask(this@RelayPeerClient, session).run()
        }
        try {
            handleFrames(session)
        } finally {
            job.cancel()
        }
    }

    private suspend fun sendEnc(
        mutex: Mutex,
        session: WsSession,
        f: PeerFrame,
        data: ByteArray
    ) {
        // Encoding and sending happen under the lock, so frames from concurrent requests never
        // interleave on the socket.
        mutex.withLock {
            val b = PeerFrame.encode(f, data)
            session.session.send(Frame.Binary(true, b))
        }
    }

    private suspend fun handleFrames(session: WsSession) {
        // sendMu serializes socket writes, and mapMu guards cancels, which the reader loop and the
        // finishing request jobs both touch.
        val sendMu = Mutex()
        val mapMu = Mutex()
        val cancels = HashMap<Long, Job>()
        try {
            for (fr in session.session.incoming) {
                when (fr) {
                    is Frame.Text -> {
                        val text = fr.readText()
                        if (text == "ready") {
                            connected.value = true
                        }
                    }
                    is Frame.Binary -> {
                        // Frames that fail to parse are skipped without a reply.
                        val parsed = PeerFrame.parse(fr.data.copyOf()) ?: continue
                        val m = parsed.first
                        val d = parsed.second
                        // A cancel frame stops the request running under the same id.
                        if (m.cancel) {
                            // A cancel frame for an unknown or finished id does nothing.
                            val j = mapMu.withLock { cancels.remove(m.id) }
                            j?.cancel()
                            continue
                        }
                        val path = m.path
                        if (path != null && path in peerPaths) {
                            val j = scope.launch {
                                try {
                                    forwardRequest(m, path, d) { f, b -> sendEnc(sendMu, session, f, b) }
                                } finally {
                                    // Each request removes its own entry when it ends, whether it
                                    // completed, failed or was cancelled.
                                    mapMu.withLock { cancels.remove(m.id) }
                                }
                            }
                            mapMu.withLock { cancels[m.id] = j }
                        } else {
                            sendEnc(
                                sendMu, session,
                                PeerFrame(id = m.id, status = 404),
                                ByteArray(0)
                            )
                        }
                    }
                    else -> {}
                }
            }
        } finally {
            // When the socket closes, every request still pending is cancelled. The list is copied
            // under the lock and the jobs are cancelled outside it.
            val jobs = mapMu.withLock { cancels.values.toList() }
            for (j in jobs) {
                j.cancel()
            }
        }
    }

    private fun buildListenUrl(): String {
        val base = home.baseUrl.trimEnd('/')
        val scheme = base.replace("https://", "wss://").replace("http://", "ws://")
        return "$scheme/relay/v1/listen"
    }

    companion object {
        /**
         * Static entry points that delegate to the instance method and the shared send path.
         */
        @JvmStatic
        suspend fun forwardRequest(
            owner: RelayPeerClient,
            m: PeerFrame,
            path: String,
            bodyBytes: ByteArray,
            send: suspend (PeerFrame, ByteArray) -> Unit
        ) = owner.forwardRequest(m, path, bodyBytes, send)

        @JvmStatic
        suspend fun sendResponse(mutex: Mutex, session: WsSession, f: PeerFrame, data: ByteArray) =
            sendBinaryFrame(mutex, session.session, f, data)

        /** Sends one frame; frames of concurrent requests share the socket, so sending is serialized. */
        @JvmStatic
        suspend fun sendBinaryFrame(mutex: Mutex, session: DefaultClientWebSocketSession, f: PeerFrame, data: ByteArray) {
            mutex.withLock {
                session.send(Frame.Binary(true, PeerFrame.encode(f, data)))
            }
        }

        /**
         * Only these paths are forwarded to the local server.
         */
        val peerPaths: Set<String> = setOf(
            "/peer/v1/hello",
            "/peer/v1/confirm",
            "/peer/v1/call",
            "/peer/v1/file"
        )
    }
}
