/*
 * Acts as a suspend (CoroutineScope) -> Unit, so it can be launched directly. invoke ignores the
 * scope and calls run. The constructor fixes which job runs: the first fills api and context, the
 * second fills only session, and run checks api and context before session.
 */
package app.discovery

import android.content.Context
import app.license.ApiClient
import app.peer.RelayPeerClient
import app.ws.session.WsSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Two jobs under one name. Start-up (ApiClient, Context): starts the core's services, then runs
 * AppBootstrap.checkAndLaunch on every change tick. Relay session (RelayPeerClient, WsSession):
 * keeps the relay socket alive with a ping every 30 s while the session runs.
 */
class BackgroundTask private constructor(
    private val api: ApiClient?,
    private val context: Context?,
    private val session: WsSession?,
) : suspend (CoroutineScope) -> Unit {

    constructor(api: ApiClient, context: Context, completion: Any?, kind: Int) : this(api, context, null)

    constructor(relay: RelayPeerClient, session: WsSession) : this(null, null, session)

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run() {
        if (api != null && context != null) {
            api.start()
            api.dispatcher.collect(SetupInvoker(context, api))
        } else if (session != null) {
            // Loops until the coroutine is cancelled. Cancellation surfaces at delay or send and
            // ends the pings.
            while (true) {
                delay(30_000L)
                session.session.send(Frame.Ping(ByteArray(0)))
            }
        }
    }
}
