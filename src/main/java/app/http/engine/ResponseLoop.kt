package app.http.engine

import app.http.response.ResponseTarget
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.channels.Channel

/** Stand-in for the private pipelineWriterLoop of Ktor's CIO server; it writes nothing. */
suspend fun writeResponses(channel: Channel<ByteReadChannel>, timeout: Long, target: ResponseTarget) {
}
