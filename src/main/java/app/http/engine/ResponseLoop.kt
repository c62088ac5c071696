package app.http.engine

import app.http.response.ResponseTarget
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.channels.Channel

/** The response writer loop of a CIO connection; it writes no responses. */
suspend fun writeResponses(channel: Channel<ByteReadChannel>, timeout: Long, target: ResponseTarget) {
}
