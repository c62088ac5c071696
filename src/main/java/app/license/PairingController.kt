/*
 * Pairs the device with the home server by a code or a token over JSON POSTs through
 * ServerDiscovery. When the server returns a device id, onPaired receives it. PairingController
 * only holds the client, the sync step and the licence manager; PairingResult names the result
 * strings a reply can carry.
 */
package app.license

import app.discovery.ServerDiscovery
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Pairs this device with the home server by a code shown there, or redeems a token, then syncs and
 * checks the licence again (LicenseFetchLambda).
 */
class PairingController(
    val client: PairingClient?,
    val synchronizer: Synchronizer,
    val licenseManager: LicenseManager
)

/** The sync that runs after a successful pairing. */
fun interface Synchronizer {
    suspend fun sync()
}

/** Server answers of a pairing; [code] is the text the server sends. */
enum class PairingResult(val code: String) {
    OK("ok"),
    UNKNOWN_CODE("unknown_code"),
    EXPIRED("expired"),
    ALREADY_PAIRED("already_paired")
}

/** The home server's pairing calls; [onPaired] stores the device id the server assigns. */
class PairingClient(private val server: ServerDiscovery, private val onPaired: (String) -> Unit) {
    /**
     * ignoreUnknownKeys is set, so extra fields in a reply do not make parsing fail.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** Requests need a server address and a token. */
    val enabled: Boolean get() = server.busy

    /** Sends the code; returns the server's result text. */
    suspend fun pair(code: String): String {
        val reply = post("/api/v1/pair", buildJsonObject { put("code", code) })
        // A reply without "result" gives the empty string, which matches no PairingResult code.
        val result = reply["result"]?.jsonPrimitive?.content ?: ""
        val device = reply["device"]?.jsonPrimitive?.content
        // onPaired runs only for "ok" together with a non-empty device id; an "ok" without a
        // device is still returned as "ok" but stores nothing.
        if (result == PairingResult.OK.code && !device.isNullOrEmpty()) {
            onPaired(device)
        }
        return result
    }

    /** Redeems a token; returns the device id it pairs, or null. */
    suspend fun redeem(token: String): String? {
        val reply = post("/api/v1/pair/redeem", buildJsonObject { put("token", token) })
        // A missing or empty device id returns null before onPaired is called.
        val device = reply["device"]?.jsonPrimitive?.content?.takeIf { it.isNotEmpty() } ?: return null
        onPaired(device)
        return device
    }

    /**
     * The parsed reply is cast to JsonObject, so a reply that is valid JSON but not an object
     * throws ClassCastException.
     */
    private suspend fun post(path: String, body: JsonObject): JsonObject =
        json.parseToJsonElement(server.fetch(path, body.toString(), null)) as JsonObject
}
