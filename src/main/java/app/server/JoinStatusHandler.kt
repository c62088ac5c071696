/*
 * Answers a poll about one pending join request. It checks the peer manager's join entries under
 * the manager's mutex, then replies with a JSON "waiting" status or an empty 404.
 */
package app.server

import app.peer.CryptoUtils
import app.peer.PeerManager
import app.peer.StatusMessage
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import kotlinx.coroutines.sync.withLock

/** GET /peer/v1/join/{req}: "waiting" while the join request is kept, 404 once it is gone. */
class JoinStatusHandler(private val manager: PeerManager) :
    suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        val id = context.call.parameters["req"] ?: ""
        // The mutex is held only for the lookup and is released before responding. The entry may
        // therefore be gone by the time "waiting" is sent.
        val waiting = manager.peersMutex.withLock { manager.joinEntries.containsKey(id) }
        if (!waiting) {
            context.call.respondText("", status = HttpStatusCode.NotFound)
            return
        }
        context.call.respondText(
            CryptoUtils.json.encodeToString(StatusMessage.serializer(), StatusMessage("waiting", null)),
            ContentType.Application.Json
        )
    }
}
