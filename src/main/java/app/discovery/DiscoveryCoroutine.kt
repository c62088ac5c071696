/*
 * Packs many small suspend blocks into one function object whose integer kind picks the work:
 * running or forwarding another block, copying byte channels, turning a multipart reader into a
 * flow, writing content or bytes to a channel, collecting form fields into parameters, running a
 * server task under a timeout, starting a peer server and announcing it over network service
 * discovery, and executing a client request. Each constructor only fills kind, captured and
 * target, and the completion continuation is not stored. Work happens only when invoke is called,
 * where value supplies the argument for the kinds that read it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import app.client.ApiClient
import app.content.FormItem
import app.content.FormPart
import io.ktor.http.content.OutgoingContent.WriteChannelContent
import app.engine.HttpServer
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.http.ParametersBuilder
import app.io.ByteOutput
import app.io.OutputSink
import app.net.Connection
import app.peer.PeerClient
import app.peer.PeerServer
import app.server.MultipartReader
import app.server.TaskCoroutine
import app.server.copyChannel
import app.transfer.copyToSink
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.writeFully
import kotlin.coroutines.Continuation
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Several small suspend blocks sharing one class; [kind] selects the block.
 * Blocks that take an argument get it through [invoke], the others use [captured].
 */
@OptIn(InternalCoroutinesApi::class)
class DiscoveryCoroutine private constructor(
    private val kind: Int,
    private val captured: Any?,
    private val target: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Builds kind 0 around a no-argument block kept in target, with captured left null.
     */
    constructor(block: suspend () -> Unit, completion: Continuation<*>?) : this(0, null, block)

    /**
     * For kinds that need one object, kept in target, and captured left null.
     */
    constructor(target: Any?, completion: Continuation<*>?, kind: Int) : this(kind, null, target)

    constructor(captured: Any?, target: Any?, completion: Continuation<*>?, kind: Int) : this(kind, captured, target)

    override suspend fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Failures of the block are swallowed
                try {
                    (target as suspend () -> Unit)()
                } catch (e: Throwable) {
                }
            }
            // Calls the captured one-argument block with target as its argument, ignoring value,
            // and returns that block's result instead of Unit.
            1 -> return (captured as suspend (Any?) -> Any?)(target)
            // The value must be a ReaderScope; bytes flow from its channel into the
            // ByteWriteChannel held in target.
            3 -> copyChannel((value as ReaderScope).channel, target as ByteWriteChannel)
            4 -> {
                val collector = value as FlowCollector<Any?>
                val reader = target as MultipartReader
                // Emit every part until the reader runs out
                while (true) {
                    // A null part ends the loop; every earlier part is emitted in the order the
                    // reader produced it.
                    val part = reader.readPart() ?: break
                    collector.emit(part)
                }
            }
            // Each item of the captured flow is passed to a ChannelCallbackAdapter of kind 2 built
            // around target.
            5 -> (captured as Flow<Any?>).collect(ChannelCallbackAdapter(2, target))
            6 -> {
                val channel = captured as ByteWriteChannel
                val bytes = target as ByteArray
                channel.writeFully(bytes, 0, bytes.size)
                // Closing after the full write lets the reading side see the end of the stream
                // once all bytes are flushed.
                channel.flushAndClose()
            }
            7 -> (captured as WriteChannelContent).writeTo(target as ByteWriteChannel)
            8 -> {
                val part = value as FormPart
                if (part is FormItem) {
                    // Only form items whose content disposition carries a name parameter are
                    // appended; other parts are skipped.
                    val name = part.contentDisposition?.parameter("name")
                    if (name != null) {
                        (target as ParametersBuilder).append(name, part.value)
                    }
                }
                // Every part is disposed, whether or not it was appended.
                part.dispose()
            }
            9 -> {
                // For example, a timeoutMillis of 30000 becomes a 30 second limit; if the task
                // runs longer, withTimeout throws out of invoke.
                val timeout = (captured as HttpServer).settings.timeoutMillis.toDuration(DurationUnit.MILLISECONDS)
                withTimeout(timeout, TaskCoroutine(target, null, 6) as suspend CoroutineScope.() -> Any?)
            }
            // Forwards the same value to another instance, so its kind decides the work.
            10 -> (target as DiscoveryCoroutine).invoke(value)
            // Send suspends while the channel has no room for the byte array.
            11 -> (target as SendChannel<ByteArray>).send(value as ByteArray)
            12 -> {
                val server = captured as PeerServer
                // Try the fixed port first, then any free one
                val bound = PeerServer.bind(server, 47631)
                    ?: PeerServer.bind(server, 0)
                    ?: return Unit
                // The second element is the port actually bound, so with the port 0 fallback it is
                // the one the system chose; it is stored on the server and advertised below.
                val port = bound.second
                server.port = port
                val client = server.peerClient
                if (client != null) {
                    val job = client.job
                    // A new client job is launched only if there is none or the old one is no
                    // longer active, so an active job is not duplicated.
                    if (job == null || !job.isActive) {
                        client.job = client.scope.launch(block = TaskCoroutine(client, null, 8) as suspend CoroutineScope.() -> Unit)
                    }
                }

                // Announce the server on the local network
                val advertiser = target as NsdAdvertiser
                val name = server.serviceName()
                val info = NsdServiceInfo()
                info.serviceName = name
                info.serviceType = "_home._tcp"
                info.port = port
                info.setAttribute("app", "easy")
                val listener = NsdRegistrationListener(advertiser)
                val error = runCatching {
                    (advertiser.nsdManager as NsdManager).registerService(info, NsdManager.PROTOCOL_DNS_SD, listener)
                }.exceptionOrNull()
                // A registration failure is only logged, and the server still goes on to serve.
                if (error != null) {
                    Log.w("Zap", "Ank\u00fcndigen", error)
                }
                PeerServer.serve(server)
            }
            // Hands the incoming connection to the peer client.
            13 -> PeerClient.handle(target as PeerClient, value as Connection)
            14 -> {
                val client = captured as ApiClient
                val job = client.coroutineContext[Job]
                // A missing or inactive Job means the client is closed, so the request is refused
                // before execute runs.
                if (job == null || !job.isActive) {
                    throw ClientEngineClosedException()
                }
                return client.execute(target as io.ktor.client.request.HttpRequestData)
            }
            // Writes the content into the channel of the writer scope passed as value.
            15 -> (target as WriteChannelContent).writeTo((value as WriterScope).channel)
            else -> return copyToSink(captured as ByteReadChannel, OutputSink(target as ByteOutput), Long.MAX_VALUE)
        }
        // Kinds that did not return earlier end with Unit.
        return Unit
    }
}
