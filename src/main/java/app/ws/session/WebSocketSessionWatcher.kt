package app.ws.session

import io.ktor.client.call.body
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.statement.HttpResponse
import io.ktor.websocket.close
import kotlinx.coroutines.coroutineScope

/**
 * Reads the WebSocket session from this response's call, runs [block] on it and
 * closes the session afterwards, also when [block] fails.
 */
suspend fun HttpResponse.withSession(
    block: suspend (DefaultClientWebSocketSession) -> Unit,
) = coroutineScope {
    val session = call.body<DefaultClientWebSocketSession>()
    try {
        // A failure in the block is rethrown once the finally steps have run.
        block(session)
    } finally {
        // The incoming channel is cancelled after closing, so unread frames don't stay buffered.
        session.close()
        session.incoming.cancel()
    }
}
