/*
 * A route handler that, when invoked with a routing context, calls confirmHandshake on it with the
 * held PeerManager.
 */
package app.client

import app.peer.PeerManager
import io.ktor.server.routing.RoutingContext

/** POST /peer/v1/confirm: accepts a pending handshake (confirmHandshake). */
class ConfirmHandler(private val manager: PeerManager) :
    suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        context.confirmHandshake(manager)
    }
}
