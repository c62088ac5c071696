package app.peer

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import services.ServiceHolder

class RequestRunner(
    private val client: ServiceHolder,
    private val host: String,
    private val path: String,
    private val timeout: Long,
    private val method: String,
    private val range: Pair<Long, Long>?,
    private val channel: Channel<ByteArray>,
    private val errorSink: CompletableDeferred<Triple<Long, Long, Long>>,
) : suspend (CoroutineScope) -> Unit {
    /** RangeDownload's form; the last argument is not used. */
    constructor(
        client: ServiceHolder,
        host: String,
        path: String,
        timeout: Long,
        method: String,
        range: Pair<Long, Long>?,
        channel: Channel<ByteArray>,
        errorSink: CompletableDeferred<Triple<Long, Long, Long>>,
        unused: Any?
    ) : this(client, host, path, timeout, method, range, channel, errorSink)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val peer = client.service as PeerManager
            val lower = range?.first ?: 0L
            val upper = range?.second ?: -1L
            peer.handleRequest(
                host,
                path,
                timeout,
                method,
                lower,
                upper,
                { head: Triple<Long, Long, Long> -> errorSink.complete(head) },
                { chunk: ByteArray -> channel.send(chunk) },
            )
            channel.close()
            // A reply without a head frame ends the wait too (no-op when the head came).
            errorSink.completeExceptionally(IllegalStateException("no reply head"))
        } catch (e: CancellationException) {
            channel.close(e)
            throw e
        } catch (e: Exception) {
            errorSink.completeExceptionally(e)
            channel.close(e)
        }
    }
}
