/*
 * Starts a loop in the given scope as soon as the poller is built. While enabled returns true,
 * each pass asks the relay for its peer set and publishes it only when it differs from the last
 * one. peers is volatile, so readers on other threads see each new set.
 */
package app.peer

import app.net.PeerHttp
import app.relay.RelayClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Polls the relay for reachable peers every minute and calls [onPeers] when the set changes. */
class RelayPoller(
    private val http: PeerHttp,
    private val relay: RelayClient,
    private val enabled: () -> Boolean,
    private val onPeers: () -> Unit,
    scope: CoroutineScope
) {
    @Volatile
    var peers: Set<String> = emptySet()
        private set

    val job: Job = scope.launch {
        while (isActive) {
            if (enabled()) {
                // A failing fetch gives null here, which keeps the old set and skips the callback.
                val now = runCatching { relay.peers() }.getOrNull()
                if (now != null && now != peers) {
                    peers = now
                    onPeers()
                }
            }
            // The wait runs whether or not polling is enabled, so a change of enabled takes effect
            // within about a minute.
            delay(60_000L)
        }
    }
}
