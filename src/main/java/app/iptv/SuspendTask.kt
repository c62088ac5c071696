/*
 * Casts the payload to the type that each of the ten kinds expects, then drains or awaits a
 * channel, fills a source buffer, joins a job, or runs a close, search or authorization action.
 * Kinds 0, 1 and 4 return what the call returns, and the rest return Unit. A payload of the wrong
 * type fails with ClassCastException.
 */
package app.iptv

import app.http.HttpEngine
import app.license.LicenseFetchLambda
import app.media.ChannelSource
import app.peer.PeerManager
import app.peer.RelayPeerClient
import app.stream.ByteReadChannelHolder
import app.stream.SourceHolder
import io.ktor.utils.io.ByteChannel
import app.stream.SourceHolder.CLOSED
import io.ktor.utils.io.discard
import java.io.EOFException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.job

/** Runs one of several suspending jobs, picked by [kind]. */
class SuspendTask(
    private val kind: Int,
    private val payload: Any?,
    private val limit: Int = 0,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = run(scope)

    suspend fun run(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> return (payload as ByteChannel).discard(Long.MAX_VALUE)
            1 -> return (payload as ByteReadChannelHolder).channel.awaitContent(1)
            2 -> {
                val r = payload as SourceHolder
                // Fills the buffer up to the limit; -1 marks the end of the source.
                var read = 0L
                // Reads until the buffer holds at least limit bytes or a read gives -1. With limit
                // 0 the loop never runs, read stays 0, and nothing is closed.
                while (r.buffer.size < limit && read >= 0L) {
                    // Set to -1 before the read, so an EOFException counts as end of source and
                    // ends the loop.
                    read = -1L
                    try {
                        read = r.reader.readAtMostTo(r.buffer, Long.MAX_VALUE)
                    } catch (ignored: EOFException) {
                    } catch (e: IOException) {
                        // A stored close cause on the source is thrown instead of the IO error.
                        throw r.closeCause() ?: e
                    }
                }
                // At end of source the reader is closed and the owner finished. Any stored close
                // cause is thrown; otherwise the holder is marked CLOSED.
                if (read == -1L) {
                    r.reader.close(); r.owner.finish()
                    r.closeCause()?.let { throw it }
                    r.closedToken = CLOSED
                }
            }
            3 -> (payload as Job).join()
            // Gives null once the channel is closed, instead of throwing.
            4 -> return (payload as Channel<*>).receiveCatching().getOrNull()
            5 -> (payload as LicenseFetchLambda).invoke()
            6 -> (payload as ChannelSource).close()
            7 -> PeerManager.triggerSearch(payload as PeerManager)
            8 -> (payload as RelayPeerClient).keepAuthorized()
            else -> {
                val engine = payload as HttpEngine
                val clients = engine.clients
                try {
                    engine.requestContext.job.join()
                } finally {
                    clients.values.forEach {
                        it.connectionPool.evictAll()
                        it.dispatcher.executorService.shutdown()
                    }
                }
            }
        }
        return Unit
    }
}
