/*
 * Posts the body as application/octet-stream with a fixed User-Agent and the caller's headers. The
 * prepared statement runs with a RequestFlow built from the status ref and the handler, so the
 * response is used inside execute.
 */
package app.download

import io.ktor.client.request.header
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.ByteArrayContent
import app.bridge.DispatchHolder
import app.client.RequestFlow

// Posts the body with the given headers and hands the response to RequestFlow.
class SendRequest(
    val client: DispatchHolder,
    val url: String,
    val headers: Map<String, String>,
    val body: ByteArray,
    val status: kotlin.jvm.internal.Ref.IntRef,
    val handler: suspend (ByteArray, Int) -> Unit
) : suspend () -> Unit {

    override suspend fun invoke() {
        client.httpClient.preparePost(url) {
            header("User-Agent", "Zap/0.1.0")
            // The this@SendRequest qualifier makes sure headers and body come from this class, not
            // from the request builder that receives the lambda.
            for ((key, value) in this@SendRequest.headers) {
                header(key, value)
            }
            setBody(ByteArrayContent(this@SendRequest.body, ContentType.Application.OctetStream))
        }.execute(RequestFlow(status, handler))
    }
}
