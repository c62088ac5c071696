/*
 * Handles a peer's connect or join request by decoding the JSON body, checking it, and then
 * recording the peer in the host's join list under the peer mutex. That list holds at most three
 * entries, and stale ones are pruned first. The mutex covers only the map update. The change
 * notification and the HTTP reply come after the lock is released. The reply is 400 for bad input
 * or when there is no host session, 409 when the list is full, and a JSON "waiting" status
 * otherwise.
 */
package app.peer

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import kotlinx.coroutines.sync.withLock
import util.sanitize

class ConnectHandler(
    private val peerManager: PeerManager,
) {
    suspend fun invoke(context: RoutingContext) {
        val connectLabel = "connect"
        var accepted = true
        // A body that fails to decode becomes null rather than an exception, so it gets the same
        // 400 reply as an id outside 8 to 64 characters.
        val request = runCatching {
            CryptoUtils.json.decodeFromString(ConnectRequest.serializer(), context.call.receive<String>())
        }.getOrNull()
        if (request == null || request.id.length !in 8..64 || peerManager.hostSession == null) {
            context.call.respondText("", status = HttpStatusCode.BadRequest)
            return
        }
        peerManager.peersMutex.withLock {
            val now = peerManager.clock()
            val peers = peerManager.joinEntries
            // drop peers not seen for two minutes
            peers.values.removeAll { now - it.info.lastSeen > 120000L }
            // A device that is already listed asks again and has its entry refreshed.
            if (peerManager.joinEntries.values.size >= 3 && !peerManager.joinEntries.containsKey(request.id)) {
                accepted = false
            } else {
                val kind = if (request.kind == connectLabel) "connect" else "join"
                peerManager.joinEntries.set(
                    request.id,
                    PeerEntry(
                        JoinInfo(
                            request.id,
                            sanitize(request.name).take(60),
                            sanitize(request.device).take(80),
                            now,
                            kind,
                            request.info.take(128),
                        )
                    )
                )
            }
        }
        if (!accepted) {
            context.call.respondText("", status = HttpStatusCode.Conflict)
            return
        }
        peerManager.notifyPeersChanged()
        context.call.respondText(
            CryptoUtils.json.encodeToString(StatusMessage.serializer(), StatusMessage("waiting", null)),
            ContentType.Application.Json,
        )
    }
}
