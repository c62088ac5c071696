/*
 * Sends one HTTP request through the shared client: a POST with a JSON body when a body is given,
 * a GET otherwise. The caller's headers are added, and the status and body text come back as a
 * pair. Failures are wrapped in ConnectionException, except cancellation.
 */
package app.net

import app.bridge.DispatchHolder
import app.license.ConnectionException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import kotlin.coroutines.cancellation.CancellationException

/** Plain HTTP for the server requests: a POST with a JSON body, or a GET without one. */
class HttpTransport(private val dispatch: DispatchHolder) {

    /** Returns the status and the body text; a failed connection throws [ConnectionException]. */
    suspend fun request(url: String, body: String?, headers: Map<String, String>): Pair<Int, String> {
        try {
            val response = dispatch.player.request(url) {
                // Only null selects GET; an empty string still sends a POST.
                method = if (body != null) HttpMethod.Post else HttpMethod.Get
                for ((key, value) in headers) {
                    header(key, value)
                }
                if (body != null) {
                    setBody(TextContent(body, ContentType.Application.Json))
                }
            }
            // The status is handed back to the caller, who decides how to treat it.
            return response.status.value to response.bodyAsText()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // An exception without a message takes the fixed fallback text; the original exception
            // is kept as the cause.
            throw ConnectionException(e.message ?: "Server nicht erreichbar", e)
        }
    }
}
