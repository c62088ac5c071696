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
    private val errorSink: CompletableDeferred<BridgeResponse>,
) {
    suspend fun invoke(scope: CoroutineScope) {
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
                { response: BridgeResponse -> errorSink.complete(response) },
                { chunk: ByteArray -> channel.send(chunk) },
            )
            channel.close()
        } catch (e: CancellationException) {
            channel.close(e)
            throw e
        } catch (e: Exception) {
            errorSink.completeExceptionally(e)
            channel.close(e)
        }
    }
}
