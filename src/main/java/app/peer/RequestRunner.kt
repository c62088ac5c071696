/*
 * Runs one peer request and turns its callbacks into values the caller can await. The reply head
 * completes the head deferred, and each body chunk is sent into the channel, which suspends while
 * the channel is full. On a normal end and on failure, both the channel and the deferred are
 * settled, so the waiting side is not left hanging.
 */
package app.peer

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import services.ServiceHolder

class RequestRunner(
    private val client: ServiceHolder,
    private val box: String,
    private val kind: String,
    private val id: Long,
    private val path: String,
    private val range: Pair<Long, Long>?,
    private val channel: Channel<ByteArray>,
    private val head: CompletableDeferred<Triple<Long, Long, Long>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val peer = client.service as PeerManager
            val lower = range?.first ?: 0L
            val upper = range?.second ?: -1L
            peer.handleRequest(
                box,
                kind,
                id,
                path,
                lower,
                upper,
                { values: Triple<Long, Long, Long> -> head.complete(values) },
                { chunk: ByteArray -> channel.send(chunk) },
            )
            channel.close()
            // A reply without a head frame ends the wait too (no-op when the head came).
            head.completeExceptionally(IllegalStateException("no reply head"))
        } catch (e: CancellationException) {
            // Cancellation closes the channel with its cause and is rethrown, so the coroutine
            // still ends as cancelled.
            channel.close(e)
            throw e
        } catch (e: Exception) {
            head.completeExceptionally(e)
            channel.close(e)
        }
    }
}
