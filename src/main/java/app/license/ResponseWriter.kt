/*
 * Runs one of several coroutine bodies chosen by kind, each on a copy made by create. Kinds 0 and
 * 1 refresh or delete an ApiClient source and ignore any failure. Any other kind drives
 * writeResponses over a channel of response bodies, then shuts that channel and the target's
 * output down. Bodies still queued at that point are cancelled, so nothing keeps waiting on a
 * writer that has stopped.
 */
package app.license

import app.http.engine.writeResponses
import app.http.response.ResponseTarget
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.close
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class ResponseWriter(val kind: Int, private val label: Any?, private val scope: Any?, private val source: Any?, private val timeout: Long) :
    suspend (CoroutineScope) -> Unit {
    /** As a launch block (kinds 0 and 1, the source refresh and delete). */
    override suspend fun invoke(p1: CoroutineScope) {
        invoke(p1, null)
    }

    suspend operator fun invoke(value: Any?, continuation: Any?): Any? {
        return create(value, continuation).invokeSuspend(Unit)
    }

    private fun create(p: Any?, continuation: Any?): ResponseWriter {
        // Kinds 0 and 1 take the new scope; the writer kind keeps its channel.
        return ResponseWriter(kind, label, if (kind == 0 || kind == 1) p else scope, source, timeout)
    }

    private suspend fun invokeSuspend(o: Any?): Any? {
        when (kind) {
            0 -> {
                val client = source as ApiClient
                // runCatching discards any failure, so the launched block always finishes
                // normally.
                runCatching { client.updateSource(timeout) { } }
                return Unit
            }
            1 -> {
                val client = source as ApiClient
                runCatching { ApiClient.execute(DeleteSourceCoroutine(client, timeout, null)) }
                return Unit
            }
            else -> {
                val response = source as ResponseTarget
                val channel = response.channel as ByteChannel
                val scope = scope as Channel<ByteReadChannel>
                try {
                    writeResponses(scope, timeout, response)
                } catch (ex: Throwable) {
                    // The queue and the output channel are closed with the same error first, so
                    // that error is also the cause handed to every queued body.
                    scope.close(ex)
                    channel.cancel(ex)
                    // Closing does not drop buffered bodies, so this loop takes each one and
                    // cancels it; the first failed tryReceive ends the loop and the method.
                    while (true) {
                        val writer = scope.tryReceive().getOrNull() ?: return Unit
                        writer.cancel(ex)
                    }
                }
                scope.close()
                channel.close(null)
                // The IOException is built only when a leftover body exists, and that one instance
                // is then shared by all of them.
                var ioError: IOException? = null
                while (true) {
                    val writer = scope.tryReceive().getOrNull() ?: return Unit
                    if (ioError == null) {
                        ioError = IOException("Response writer has stopped")
                    }
                    writer.cancel(ioError)
                }
            }
        }
    }
}
