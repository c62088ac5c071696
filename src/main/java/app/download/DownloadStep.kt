package app.download

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import kotlin.jvm.internal.Ref
import n3.ByteSink

// Prepares the request and streams the response body into the sink.
class DownloadStep(
    val source: suspend () -> HttpStatement,
    val next: (HttpResponse) -> Unit,
    val state: Ref.LongRef,
    val limit: Long,
    val sink: ByteSink
) : suspend () -> Unit {

    override suspend fun invoke() {
        val statement = source()
        // Reading happens inside execute, so the body is consumed before the response is released.
        statement.execute(RangeDownload(next, state, limit, sink))
    }
}
