/*
 * Connects the peer HTTP routes to PeerManager: each handler is a suspend function over a Ktor
 * RoutingContext that forwards to the matching manager method. Only the call route does work of
 * its own. It has the manager read the call, runs it, and encrypts the JSON reply with the
 * session's cipher and the call's counter.
 */
package app.peer

import io.ktor.http.ContentType
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.RoutingContext

/** POST /peer/v1/join: a device asks to join (ConnectHandler). */
class JoinHandler(private val manager: PeerManager) : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        // A new ConnectHandler is created for every join request.
        ConnectHandler(manager).invoke(context)
    }
}

/** POST /peer/v1/hello: answers a handshake. */
class HelloHandler(private val manager: PeerManager) : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        manager.answerHello(context)
    }
}

/** POST /peer/v1/call: one encrypted call of a handshaken session; the reply is encrypted alike. */
class CallHandler(private val manager: PeerManager) : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        // A null from readCall ends this handler without writing any reply here.
        val (session, counter, request) = manager.readCall(context) ?: return
        val response = try {
            manager.handleCall(session, request)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // An exception without a message still yields a non-null error text.
            PeerResponse(error = e.message ?: "Fehler")
        }
        val body = PeerProtocol.json.encodeToString(PeerResponse.serializer(), response).encodeToByteArray()
        // Encrypts the reply with the same counter the call arrived with.
        context.call.respondBytes(session.cipher.encrypt(false, counter, 0, body), ContentType.Application.OctetStream)
    }
}

/** GET /peer/v1/info (kind 0), POST /peer/v1/file (kind 1), POST /peer/v1/easy/pair (kind 2). */
class PeerRequestHandler(private val manager: PeerManager, private val kind: Int) :
    suspend (RoutingContext) -> Unit {
    override suspend fun invoke(context: RoutingContext) {
        // Any kind other than 0 or 1 is sent to pairing.
        when (kind) {
            0 -> manager.infoCoroutine(context)
            1 -> manager.fileCoroutine(context)
            else -> manager.answerPairing(context)
        }
    }
}
