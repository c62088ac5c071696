/*
 * Wraps one HttpClient with suspending calls for GETs, POSTs, a WebSocket session and an Xtream
 * Codes account import. Streaming calls build a request lambda and hand it to DownloadStep with a
 * LongRef for the byte count and a ByteSink for the body. Byte POSTs instead go through
 * SendRequest with an IntRef for the status. The text variants collect the body in a BufferSink
 * and decode it once the request is over. Every request built here with prepareGet or preparePost
 * takes its headers from defaultHeaders.
 */
package app.bridge

import app.download.DownloadStep
import app.download.HeaderRequestLambda
import app.download.SendRequest
import app.download.ZapRequestLambda
import app.ws.session.WsSession
import app.ws.session.withSession
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.websocket.WebSockets
import app.peer.ResponseWriter
import app.store.MultiCallback
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.TextContent
import io.ktor.http.isSuccess
import io.ktor.utils.io.ByteReadChannel
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref
import n3.ByteSink

/**
 * The app's HTTP service: one Ktor client on the OkHttp engine for downloads, posts and the relay
 * WebSocket.
 */
class DispatchHolder(@JvmField val player: HttpClient) {

    /**
     * A client passed to the primary constructor is used as given; only this constructor installs
     * WebSockets, on the OkHttp engine.
     */
    constructor() : this(HttpClient(OkHttp) { install(WebSockets) })

    val httpClient: HttpClient get() = player

    /** POSTs [body] and streams a 2xx reply to [writer] chunk by chunk; returns the status. */
    suspend fun postForStatus(
        url: String,
        body: ByteArray,
        headers: Map<String, String>,
        writer: ResponseWriter
    ): Int {
        // SendRequest fills this IntRef with the status; it reads 0 if never set.
        val status = Ref.IntRef()
        val chunks: suspend (ByteArray, Int) -> Unit = { bytes, count -> writer.invoke(bytes, count) }
        // The trailing () runs the request now, inside this suspend call, so the status is set
        // once it returns.
        SendRequest(this, url, headers, body, status, chunks)()
        return status.element
    }

    /** Opens a WebSocket to [url] and runs [block] on it; the session is closed afterwards. */
    suspend fun processFlow(url: String, headers: Map<String, String>, block: suspend (WsSession) -> Unit) {
        // The block runs inside execute, so the session exists only while block runs, and the
        // response is released when execute returns.
        player.prepareGet(url) {
            defaultHeaders(headers)
        }.execute { response -> response.withSession { session -> block(WsSession(session)) } }
    }

    /** GETs [url] and returns the body as text; a non-2xx status throws DataException. */
    suspend fun downloadFile(url: String, userAgent: String?): String {
        // The body is buffered whole before decoding, so a multi-byte UTF-8 character split
        // between chunks still decodes intact; invalid bytes become replacement characters.
        val out = ByteArrayOutputStream()
        readLongResult(url, userAgent, Long.MAX_VALUE, BufferSink(out), null)
        return out.toByteArray().decodeToString()
    }

    /** Same as [downloadFile]; the body goes to [sink] instead of being returned. */
    suspend fun downloadStream(url: String, userAgent: String?, sink: ByteSink, onResponse: ((HttpResponse) -> Unit)?) {
        readLongResult(url, userAgent, Long.MAX_VALUE, sink, onResponse)
    }

    /** GETs [url] into [sink], stopping after about [limit] bytes; returns the bytes read. */
    suspend fun readLongResult(
        url: String,
        userAgent: String?,
        limit: Long,
        sink: ByteSink,
        onResponse: ((HttpResponse) -> Unit)?
    ): Long {
        val read = Ref.LongRef()
        @Suppress("UNCHECKED_CAST")
        val source = HeaderRequestLambda(this, url, userAgent, null, null) as suspend () -> HttpStatement
        // A null onResponse becomes a no-op lambda, so DownloadStep always gets a callback.
        DownloadStep(source, onResponse ?: {}, read, limit, sink)()
        return read.element
    }

    /** Tells whether a GET of [url] answers with a 2xx status, without reading the body. */
    suspend fun probeHost(url: String, userAgent: String?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val source = HeaderRequestLambda(this, url, userAgent, null, null) as suspend () -> HttpStatement
        // Only the status is checked; the body is never read and is released when execute returns.
        return source().execute { it.status.isSuccess() }
    }

    /** POSTs [body] as plain text and returns the reply text; a non-2xx status throws DataException. */
    suspend fun postForResult(url: String, body: String, onResponse: ((HttpResponse) -> Unit)?): String {
        val out = ByteArrayOutputStream()
        @Suppress("UNCHECKED_CAST")
        val source = ZapRequestLambda(this, url, body, null) as suspend () -> HttpStatement
        DownloadStep(source, onResponse ?: {}, Ref.LongRef(), Long.MAX_VALUE, BufferSink(out))()
        return out.toByteArray().decodeToString()
    }

    /** [downloadFile] with the default user agent. */
    suspend fun fetchContent(url: String, userAgent: String?): String = downloadFile(url, userAgent)

    /** POSTs [body] and hands the reply body to [reader]; returns the status. */
    suspend fun post(
        url: String,
        body: ByteArray,
        headers: Map<String, String>,
        reader: suspend (ByteReadChannel) -> Unit
    ): Int = player.preparePost(url) {
        defaultHeaders(headers)
        setBody(ByteArrayContent(body, ContentType.Application.OctetStream))
    }.execute { response ->
        reader(response.bodyAsChannel())
        // The status is taken after reader returns, whatever its value, so non-2xx bodies reach
        // reader too. reader must finish with the channel before execute ends.
        response.status.value
    }

    /** GETs [url] and returns the body text; a non-2xx status throws. */
    suspend fun get(url: String, headers: Map<String, String>?): String = player.prepareGet(url) {
        defaultHeaders(headers.orEmpty())
    }.execute { response ->
        check(response.status.isSuccess()) { "Status ${response.status.value}" }
        // A 404 has already thrown IllegalStateException with message Status 404 at this point, so
        // only 2xx bodies are read.
        response.bodyAsText()
    }

    /** POSTs JSON text; returns the status and the reply text. */
    suspend fun postText(url: String, body: String, headers: Map<String, String>): Pair<Int, String> =
        player.preparePost(url) {
            // Any status comes back with the reply text and nothing throws on non-2xx, so the
            // caller checks the first value.
            defaultHeaders(headers)
            setBody(TextContent(body, ContentType.Application.Json))
        }.execute { response -> response.status.value to response.bodyAsText() }

    /**
     * Imports an Xtream Codes account: logs in, reads the category names, then the live streams,
     * the movies and the series. A failed movie or series list leaves those lists empty.
     */
    suspend fun fetchLiveData(login: app.xtream.login.XtreamLogin, progress: z6.g_2): app.model.SourceContent {
        val client = app.xtream.auth.XtreamAuthClient(this, "")
        // Credentials are URL-encoded so an & or = in a password cannot split the query; a&b is
        // sent as a%26b.
        val query = "username=" + java.net.URLEncoder.encode(login.username, "UTF-8") +
            "&password=" + java.net.URLEncoder.encode(login.password, "UTF-8")
        val url = app.url.UrlTemplate(login.serverUrl + "/player_api.php?" + query + app.url.UrlTemplate.SLOT)
        // authenticate runs first; if it throws, nothing below runs, and its account result feeds
        // the live import.
        val account = client.authenticate(url)
        val live = ArrayList<Any?>()
        val movies = ArrayList<Any?>()
        val series = ArrayList<Any?>()
        // Live categories and streams are not guarded, so their failure fails the whole import.
        val liveGroups = client.fetchStringMap(url, "get_live_categories")
        client.streamRequest(url, "get_live_streams", app.xtream.sync.PlaylistImporter(liveGroups, live, login, account, null, progress))
        // Movies and series are guarded separately, so a failed movie import does not skip the
        // series import.
        invokeSafely {
            val groups = client.fetchStringMap(url, "get_vod_categories")
            client.streamRequest(url, "get_vod_streams", app.xtream.sync.MovieStreamMapper(groups, movies, login, null, progress))
        }
        invokeSafely {
            val groups = client.fetchStringMap(url, "get_series_categories")
            val builder = app.store.SyncStateBuilder(groups, series, progress, 1)
            client.streamRequest(url, "get_series", z6.e_2 { builder.invoke(it) })
        }
        return app.model.SourceContent(
            streams = live.filterIsInstance<app.model.RadioStation>(),
            movies = movies.filterIsInstance<app.model.Movie>(),
            series = series.filterIsInstance<app.model.Series>(),
        )
    }

    /** Runs [block]; a failure other than cancellation gives false instead of an exception. */
    suspend fun invokeSafely(block: suspend () -> Unit): Boolean = try {
        block()
        true
    } catch (cancel: kotlin.coroutines.cancellation.CancellationException) {
        // Cancellation is rethrown so cancelling the caller still stops it; treating it as a plain
        // failure would let the coroutine carry on.
        throw cancel
    } catch (failure: Exception) {
        false
    }

    /** The app's User-Agent, then [headers] (MultiCallback kind 17). */
    private fun HttpRequestBuilder.defaultHeaders(headers: Map<String, String>) {
        @Suppress("UNCHECKED_CAST")
        (MultiCallback(this@DispatchHolder, headers) as (HttpRequestBuilder) -> Unit)(this)
    }

    /** Collects a body in memory. */
    private class BufferSink(private val out: ByteArrayOutputStream) : ByteSink {
        /**
         * Copies only the given slice, so bytes past offset + length in a reused buffer are never
         * written.
         */
        override fun write(bytes: ByteArray, offset: Int, length: Int) {
            out.write(bytes, offset, length)
        }
    }
}
