/*
 * Runs a suspend body chosen by kind against the target. Kind 8 casts the target to PeerClient and
 * runs its manager's sync loop in the client's own scope.
 */
package app.server

import app.peer.PeerClient
import app.peer.syncLoop
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Suspend blocks by kind; kind 8 is the peer client's loop (the periodic peer sync). */
class TaskCoroutine(private val target: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any kind other than 8 throws UnsupportedOperationException naming the kind, and a target
        // that is not a PeerClient fails its cast.
        when (kind) {
            8 -> {
                val client = target as PeerClient
                client.manager.syncLoop(client.scope)
            }
            else -> throw UnsupportedOperationException("TaskCoroutine $kind")
        }
        return Unit
    }
}
