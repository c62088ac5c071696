/*
 * Inside one routing block, MultiCallback kind 22 first registers routes for the manager, then
 * kind 21 registers them with a handler built from the manager and its scope.
 */
package app.web

import app.dispatch.MultiChannelHandler
import app.peer.PeerManager
import app.store.MultiCallback
import io.ktor.server.application.Application
import io.ktor.server.routing.routing

/** Installs the peer server's routes: the peer calls (MultiCallback kind 22) and the media route (kind 21). */
fun Application.installPeerRoutes(manager: PeerManager) {
    routing {
        MultiCallback(22, manager).invoke(this)
        MultiCallback(21, MultiChannelHandler(manager, manager.scope)).invoke(this)
    }
}
