/*
 * Takes the relay's address and auth header straight from the home client, and asks server
 * discovery for the list of reachable peers.
 */
package app.relay

import app.discovery.ServerDiscovery
import app.home.HomeClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonPrimitive

/** Client of the home server's relay: its address, the auth header, the peers it can reach now. */
class RelayClient(private val home: HomeClient, private val server: ServerDiscovery) {

    val url: String get() = home.baseUrl

    suspend fun token(): String? = home.getAuthHeader()

    /** Ids ("<device>" or "<device>/<app>") of the devices listening on the relay. */
    suspend fun peers(): Set<String> {
        // A reply that parses to anything but a JSON array gives an empty set. Text that is not
        // JSON throws from parseToJsonElement.
        val reply = Json.parseToJsonElement(server.fetch("/relay/v1/peers", null, null)) as? JsonArray ?: return emptySet()
        return reply.map { it.jsonPrimitive.content }.toSet()
    }
}
