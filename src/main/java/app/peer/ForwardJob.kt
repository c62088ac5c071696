/*
 * Wraps one probe of a found device as a suspend function, so it can be launched in a coroutine
 * scope. Invoking it calls PeerManager.probePeer with the stored host, port and name.
 */
package app.peer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Probes a device the LAN search found. */
class ForwardJob(
    private val peerManager: PeerManager,
    private val host: String,
    private val port: Int,
    private val name: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        peerManager.probePeer(host, port, name)
    }
}
