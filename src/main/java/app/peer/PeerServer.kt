/*
 * Starts the peer HTTP server through PeerManager and keeps it running until its coroutine is
 * cancelled. bind must run before serve: it stores the started engine in this PeerServer, and the
 * bound port and Wi-Fi address in the manager. serve stops that engine in a finally block, so
 * cancellation always shuts it down. PeerClient answers a peer that reached the server by probing
 * it back through the manager.
 */
package app.peer

import app.net.Connection
import io.ktor.server.engine.EmbeddedServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation

/**
 * The peer HTTP server (PeerManager.startServer) as DiscoveryCoroutine kind 12 binds, advertises and
 * serves it; [peerClient] is the loop started next to it.
 */
class PeerServer(val manager: PeerManager, val peerClient: PeerClient? = null) {
    var port: Int = 0
    var server: EmbeddedServer<*, *>? = null

    /** The name this device announces on the LAN. */
    fun serviceName(): String = manager.getPeerName()

    companion object {
        /** Starts the server on [port] (0: any free one); null when that fails. */
        @JvmStatic
        suspend fun bind(server: PeerServer, port: Int): Pair<EmbeddedServer<*, *>, Int>? {
            val bound = server.manager.startServer(port) ?: return null
            server.server = bound.first
            // The second element of the pair is the port actually bound, which differs from the
            // argument when 0 asked for any free port.
            server.manager.localPort = bound.second
            server.manager.localHost = server.manager.wifiAddress()
            return bound
        }

        /** Serves until cancelled, then stops the server. */
        @JvmStatic
        suspend fun serve(server: PeerServer) {
            try {
                awaitCancellation()
            } finally {
                // Stops with no grace period and allows at most 200 ms before the shutdown is
                // forced.
                server.server?.stop(0L, 200L)
            }
        }
    }
}

/** The loop that runs next to the server (periodic sync), and the handling of each peer that reached it. */
class PeerClient(val manager: PeerManager, val scope: CoroutineScope) {
    var job: Job? = null

    companion object {
        @JvmStatic
        suspend fun handle(client: PeerClient, connection: Connection) {
            client.manager.probePeer(connection.host, connection.port, connection.name)
        }
    }
}
