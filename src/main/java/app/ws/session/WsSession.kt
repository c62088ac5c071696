package app.ws.session

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession

/** One relay WebSocket session. */
class WsSession(val session: DefaultClientWebSocketSession)
