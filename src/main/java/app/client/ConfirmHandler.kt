package app.client

import app.peer.PeerManager
import io.ktor.server.routing.RoutingContext
import kotlin.coroutines.Continuation

/** POST /peer/v1/confirm: accepts a pending handshake (peerSync). */
class ConfirmHandler(private val manager: PeerManager, completion: Continuation<*>?) :
    suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        context.peerSync(manager)
    }
}
