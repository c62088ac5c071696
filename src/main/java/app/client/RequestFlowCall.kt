package app.client

import io.ktor.client.statement.HttpResponse
import kotlin.jvm.internal.Ref

/** [downloadBody] as the block HttpStatement.execute runs (mode 1): status into [status], 2xx body to [handler]. */
class RequestFlow(
    private val status: Ref.IntRef,
    private val handler: (Any?, Any?, Any?) -> Any?,
    private val extra: Any?,
    private val mode: Int
) : suspend (HttpResponse) -> Unit {

    override suspend fun invoke(response: HttpResponse) {
        @Suppress("UNCHECKED_CAST")
        downloadBody(response, status, handler as suspend (ByteArray, Int) -> Unit)
    }
}
