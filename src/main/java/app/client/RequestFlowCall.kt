/*
 * Wraps downloadBody as a suspend function of a response, passing the held status reference and
 * chunk handler on each call.
 */
package app.client

import io.ktor.client.statement.HttpResponse
import kotlin.jvm.internal.Ref

/** [downloadBody] as the block HttpStatement.execute runs: status into [status], 2xx body to [handler]. */
class RequestFlow(
    private val status: Ref.IntRef,
    private val handler: suspend (ByteArray, Int) -> Unit
) : suspend (HttpResponse) -> Unit {

    override suspend fun invoke(response: HttpResponse) {
        downloadBody(response, status, handler)
    }
}
