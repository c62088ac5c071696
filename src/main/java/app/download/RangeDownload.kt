/*
 * Does one of two jobs, chosen by the constructor that built the instance. Mode 0 rejects a failed
 * HTTP response with a translated DataException, otherwise hands the response to the callback and
 * copies its body into the sink. Mode 1 answers a routing call. It parses the path parameters and
 * an optional Range header, then launches a RequestRunner with a chunk channel and a result
 * deferred. It waits for the span the deferred reports, then streams the channel's chunks back as
 * a full or partial response.
 */
package app.download

import app.license.DataException
import i18n.translate
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.defaultForFilePath
import io.ktor.http.isSuccess
import io.ktor.server.request.header
import io.ktor.server.response.header
import io.ktor.server.response.respondBytesWriter
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeFully
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import n3.ByteSink
import app.peer.RequestRunner
import app.dispatch.MultiChannelHandler

// Mode 0 copies a response body into the sink up to the limit;
// mode 1 serves a stream to a client, honouring a single byte range.
class RangeDownload : suspend (Any) -> Unit {

    val mode: Int
    /**
     * Each constructor sets only its own mode's fields, so each branch of invoke may touch only
     * those fields.
     */
    private lateinit var next: (HttpResponse) -> Unit
    private lateinit var state: Ref.LongRef
    private var limit = 0L
    private lateinit var sink: ByteSink
    private lateinit var context: MultiChannelHandler

    constructor(context: MultiChannelHandler) {
        this.mode = 1
        this.context = context
    }

    /**
     * The state counter is shared with the caller and counts the bytes written to the sink. If it
     * already starts at or above the limit, no body is read, but finish is still called.
     */
    constructor(next: (HttpResponse) -> Unit, state: Ref.LongRef, limit: Long, sink: ByteSink) {
        this.mode = 0
        this.next = next
        this.state = state
        this.limit = limit
        this.sink = sink
    }

    override suspend fun invoke(input: Any) {
        when (mode) {
            0 -> {
                val response = input as HttpResponse
                if (!response.status.isSuccess()) {
                    val status = response.status.value
                    val message = when (status) {
                        401, 403 -> translate(
                            "Zugriff verweigert ({status}) \u2014 stimmen Adresse und Zugangsdaten?",
                            "status" to status
                        )
                        404 -> translate("Unter dieser Adresse gibt es nichts (404).")
                        else -> translate("Der Server antwortet mit Fehler {status}.", "status" to status)
                    }
                    // Throwing here means neither next nor the sink ever sees a failed response.
                    throw DataException(2, message, null)
                }
                next(response)
                val channel = response.bodyAsChannel()
                val buffer = ByteArray(65536)
                // The limit is checked only between reads, so the sink can get up to one extra
                // buffer. With a limit of 100000 and full reads, the count goes from 0 to 65536 to
                // 131072 before the loop stops.
                while (state.element < limit) {
                    val read = channel.readAvailable(buffer, 0, buffer.size)
                    // A negative count means the body has ended. A zero count just loops to read
                    // again.
                    if (read < 0) break
                    if (read > 0) {
                        sink.write(buffer, 0, read)
                        state.element += read.toLong()
                    }
                }
                // The sink is finished on a normal exit only. An exception from a read or write
                // skips this call.
                sink.finish()
            }

            else -> {
                val call = (input as RoutingContext).call
                val box = call.parameters["box"] ?: ""
                val kind = call.parameters["kind"] ?: ""
                val id = call.parameters["id"]?.toLongOrNull()
                // A missing or non-numeric id gets an empty 400 and starts no producer.
                if (id == null) {
                    call.respondText("", status = HttpStatusCode.BadRequest)
                    return
                }
                // The path segments are joined back with "/". No segments gives an empty path.
                val path = (call.parameters.getAll("path") ?: emptyList()).joinToString("/")
                val rangeHeader = call.request.header("Range")
                // Only a single "bytes=start-end" range is honoured; an open end is -1.
                val range: Pair<Long, Long>? = run {
                    if (rangeHeader == null) return@run null
                    val spec = rangeHeader.trim().removePrefix("bytes=")
                    if (!rangeHeader.trim().startsWith("bytes=") || spec.contains(',')) return@run null
                    // For example, "bytes=0-99" gives (0, 99) and "bytes=100-" gives (100, -1). A
                    // suffix form like "bytes=-500" has no start number, so it yields null and is
                    // served as a full response.
                    val start = spec.substringBefore('-').trim().toLongOrNull() ?: return@run null
                    val endText = spec.substringAfter('-').trim()
                    val end = if (endText.isEmpty()) -1L else endText.toLongOrNull() ?: return@run null
                    start to end
                }
                // The capacity of 8 limits how many chunks the producer can queue ahead of the
                // response writer.
                val chunks = Channel<ByteArray>(8)
                val result = CompletableDeferred<Triple<Long, Long, Long>>()
                val job = context.scope.launch(
                    block = RequestRunner(context, box, kind, id, path, range, chunks, result)
                )
                // Any failure before the producer reports its span stops the producer and becomes a
                // 502; a cancelled call ends here with its cancellation.
                val triple = runCatching { result.await() }.getOrNull()
                if (triple == null) {
                    job.cancel()
                    // This rethrows if the call's own coroutine was cancelled, so a 502 is sent
                    // only for producer failures.
                    currentCoroutineContext().ensureActive()
                    call.respondText("", status = HttpStatusCode.BadGateway)
                    return
                }
                val (total, start, end) = triple
                // The end is inclusive: the span (0, 99) gives 100 bytes. If end is below start,
                // the length is clamped to 0.
                val length = (end - start + 1).coerceAtLeast(0L)
                call.response.header("Accept-Ranges", "bytes")
                if (range != null) {
                    // The header uses the span the producer reported, not the raw requested
                    // numbers.
                    call.response.header("Content-Range", "bytes $start-$end/$total")
                }
                try {
                    call.respondBytesWriter(
                        ContentType.defaultForFilePath(path),
                        if (range != null) HttpStatusCode.PartialContent else HttpStatusCode.OK,
                        length
                    ) {
                        for (chunk in chunks) writeFully(chunk)
                    }
                } finally {
                    // Cancelling after the write ends, or after it fails, keeps the producer from
                    // outliving the response.
                    job.cancel()
                }
            }
        }
    }
}
