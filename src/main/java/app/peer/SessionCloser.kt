/*
 * Forwards one bridged request and always cleans up afterwards. On success, replies go through a
 * ResponseSender. Any failure other than cancellation is reported as a 502 with an empty body. In
 * every case, the request's job is removed from sessions under mutex.
 */
package app.peer

import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.ws.session.WsSession

class SessionCloser(
    private val owner: RelayPeerClient,
    private val request: BridgeResponse,
    private val path: String,
    private val payload: ByteArray,
    private val mutex: Mutex,
    private val delegate: Mutex,
    private val channel: WsSession,
    private val sessions: HashMap<Long, Job>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            RelayPeerClient.forwardRequest(owner, request, path, payload, ResponseSender(delegate, channel))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // report a bad gateway; failures while reporting are ignored
            try {
                RelayPeerClient.sendResponse(delegate, channel, BridgeResponse(request.id, status = 502), ByteArray(0))
            } catch (ignored: Throwable) {
            }
        } finally {
            // This runs on cancellation too, so a cancelled request's job is also removed from the
            // map.
            mutex.withLock {
                sessions.remove(request.id)
            }
        }
    }
}
