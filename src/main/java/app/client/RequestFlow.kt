// handshake and websocket are copies of Ktor engine code that reach its internal members.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.client

import kotlinx.coroutines.withContext
import app.link.PeerLink
import app.peer.AcceptedPeer
import app.peer.AckRequest
import app.peer.CryptoUtils
import app.peer.PeerManager
import io.ktor.client.engine.okhttp.DEFAULT_CLOSE_REASON_ERROR
import io.ktor.client.engine.okhttp.OkHttpWebsocketSession
import io.ktor.client.engine.okhttp.UnsupportedFrameTypeException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.cio.Request
import io.ktor.server.cio.CIOApplicationCall
import io.ktor.server.cio.CIOApplicationEngine
import io.ktor.server.cio.backend.ServerRequestScope
import io.ktor.server.engine.handleFailure
import io.ktor.server.request.ApplicationReceivePipeline
import io.ktor.server.request.receive
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import io.ktor.util.pipeline.PipelinePhase
import io.ktor.util.pipeline.execute
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeStringUtf8
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.readReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Request as OkHttpRequest
import okio.ByteString.Companion.toByteString
import kotlin.jvm.internal.Ref

/**
 * Serves one parsed request from the CIO server on the connection's input and output streams.
 * Errors from the engine pipeline go to handleFailure instead of reaching the caller.
 */
internal suspend fun CoroutineScope.handshake(
    engine: CIOApplicationEngine,
    request: Request,
    scope: ServerRequestScope
) {
    // Builds the call for one parsed request, runs the engine pipeline and always releases the request.
    val call = CIOApplicationCall(
        throw UnsupportedOperationException("the engine's application provider is private"),
        request,
        scope.input,
        scope.output,
        kotlinx.coroutines.Dispatchers.IO,
        kotlinx.coroutines.Dispatchers.IO,
        scope.upgraded,
        scope.remoteAddress,
        scope.localAddress,
        coroutineContext
    )
    try {
        val output = scope.output
        // The phase is inserted before ApplicationReceivePipeline.Before, so the interim reply is
        // written only when a handler first receives the body. A client that sent Expect:
        // 100-continue holds its body back until that reply arrives.
        val expectedHeaderPhase = PipelinePhase("ExpectedHeaderPhase")
        val callRequest = call.request
        callRequest.pipeline.insertPhaseBefore(ApplicationReceivePipeline.Before, expectedHeaderPhase)
        callRequest.pipeline.intercept(expectedHeaderPhase) {
            if (call.request.headers[HttpHeaders.Expect] == "100-continue") {
                output.writeStringUtf8("HTTP/1.1 100 Continue\r\n\r\n")
                // Flushing sends the interim status at once; without it the client could keep
                // waiting while the handler waits for the body.
                output.flush()
            }
        }
        scope.onClose = { call }
        // The call waits here until the pipeline finishes on Dispatchers.IO, so the release in
        // finally runs only after the handler is done.
        withContext(kotlinx.coroutines.Dispatchers.IO) { engine.pipeline.execute(call) }
    } catch (error: Throwable) {
        // Any Throwable is caught here, cancellation included.
        handleFailure(call, error)
    } finally {
        call.release()
    }
}

/**
 * statusCode is written before any check, so the caller sees the status even for a non-2xx
 * response, whose body is then left unread.
 */
internal suspend fun downloadBody(
    response: HttpResponse,
    statusCode: Ref.IntRef,
    onChunk: suspend (ByteArray, Int) -> Unit
) {
    // Records the status, then streams a 2xx body to the callback chunk by chunk.
    statusCode.element = response.status.value
    val status = response.status.value
    if (status < 200 || status >= 300) {
        return
    }
    val channel = response.bodyAsChannel()
    // One 64 KiB buffer is reused for every chunk. onChunk must use the first count bytes before
    // it returns; bytes past count are stale.
    val output = ByteArray(64 * 1024)
    var read = channel.readAvailable(output, 0, output.size)
    // A read of -1 ends the loop, and a read of 0 is skipped. For example, a 100 KiB body may
    // arrive as 65536 bytes, then 36864 bytes, then -1.
    while (read >= 0) {
        if (read > 0) {
            onChunk(output, read)
        }
        read = channel.readAvailable(output, 0, output.size)
    }
}

/**
 * A body that is missing or is not AckRequest JSON gets 400 with empty text. Otherwise the reply
 * is {} with 200 if accepted and 401 if not.
 */
internal suspend fun RoutingContext.confirmHandshake(peerManager: PeerManager) {
    // Accepts a pending handshake when the key sent by the peer matches the expected one.
    val request = runCatching {
        val json = CryptoUtils.json
        val body = call.receive<String>()
        json.decodeFromString(AckRequest.serializer(), body)
    }.getOrNull()
    if (request == null) {
        call.respondText("", status = HttpStatusCode.BadRequest)
        return
    }
    // Under the mutex a pending id is removed by at most one confirmation, and it is removed
    // before the key check. A second request, or a wrong key, therefore leaves nothing to retry,
    // and later attempts get 401.
    val accepted = peerManager.mutex.withLock {
        val pending = peerManager.pendingHandshakes.remove(request.id)
            ?: return@withLock false
        val handshake = pending.second
        val expectedKey = handshake.keyBytes
        // A key that fails to decode goes through the comparison like any other key, so it gets
        // the same 401 as a wrong key.
        val providedKey = runCatching { CryptoUtils.decode(request.key) }.getOrDefault(ByteArray(0))
        if (!CryptoUtils.constantTimeEquals(expectedKey, providedKey)) {
            return@withLock false
        }
        val now = peerManager.clock()
        // Peers accepted more than ten minutes ago are dropped.
        val iterator = peerManager.acceptedPeers.entries.iterator()
        while (iterator.hasNext()) {
            // With acceptedAt 1000 and now 601001, the gap of 600001 is over the limit, so the
            // entry is removed; a gap of exactly 600000 is kept.
            if (now - iterator.next().value.acceptedAt > 600000L) {
                iterator.remove()
            }
        }
        val id = request.id
        // This replaces any accepted peer with the same id, with acceptedAt set to now.
        peerManager.acceptedPeers[id] = AcceptedPeer(PeerLink(handshake.address, id), handshake.name, now)
        // infoGate is taken while mutex is held, so other code that takes both locks should take
        // them in this order to avoid deadlock.
        peerManager.infoGate.withLock { peerManager.inboundSessions[id] = pending.first }
        true
    }
    call.respondText(
        "{}",
        ContentType.Application.Json,
        if (accepted) HttpStatusCode.OK else HttpStatusCode.Unauthorized
    )
}

internal suspend fun websocket(session: OkHttpWebsocketSession, request: OkHttpRequest) {
    // Forwards outgoing frames to the OkHttp web socket and closes it when the stream ends.
    val client: OkHttpClient = error("the session's OkHttp client is private")
    val websocket = client.newWebSocket(request, session)
    // The default reason is used when the outgoing channel ends without a Close frame or when
    // handling a frame throws.
    var closeReason: CloseReason = CloseReason(CloseReason.Codes.INTERNAL_ERROR, "Client failure")
    try {
        frames@ for (frame in session.outgoing as kotlinx.coroutines.channels.Channel<Frame>) {
            when (frame) {
                is Frame.Binary -> websocket.send(frame.data.toByteString(0, frame.data.size))
                is Frame.Text -> websocket.send(String(frame.data))
                is Frame.Close -> {
                    val outgoingCloseReason = frame.readReason()!!
                    val code = outgoingCloseReason.code
                    // Reserved close codes are replaced by the default reason.
                    if (!(code in 1004 until 1007 || code in 1015 until 3000)) {
                        // A Close with code 1000 is passed on. A Close with code 1005 or 1015
                        // falls back to the default, code 1011.
                        closeReason = outgoingCloseReason
                    }
                    break@frames
                }
                else -> throw UnsupportedFrameTypeException(frame)
            }
        }
    } finally {
        try {
            // If close throws, cancel drops the connection at once and the error is rethrown.
            websocket.close(closeReason.code.toInt(), closeReason.message)
        } catch (cause: Throwable) {
            websocket.cancel()
            throw cause
        }
    }
}
