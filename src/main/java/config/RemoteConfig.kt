/*
 * Fetches JSON replies from the app server, always posting this device's id. RemoteConfig keeps
 * the last config reply in a volatile field and returns it until force asks again, while status is
 * fetched on every call. LicenseClient adds firstRun to the certificate request.
 */
package config

import app.discovery.ServerDiscovery
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The app server's configuration side; [client] fetches the signed licence certificate. */
class RemoteConfig(val client: LicenseClient) {
    @Volatile
    private var info: Value? = null

    /** A server reply as JSON text. */
    class Value(val value: String)

    /** The server's status for this device (JSON text). */
    suspend fun loadStatus(): Value? = Value(client.post("/api/v1/status"))

    /** The remote configuration (JSON text); fetched once unless [force]. */
    suspend fun loadInfo(force: Boolean): Value? {
        val cached = info
        /**
         * A failed fetch throws before info is set, so the old cached value stays.
         */
        if (cached != null && !force) return cached
        return Value(client.post("/api/v1/config")).also { info = it }
    }
}

/** Asks the app server for this device's licence certificate "<payload>.<signature>". */
class LicenseClient(private val server: ServerDiscovery, private val deviceId: String) {
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun post(path: String): String =
        server.fetch(path, buildJsonObject { put("device", deviceId) }.toString(), null)

    /** Null when the server has no certificate for this device. */
    suspend fun fetchCertificate(firstRun: Long): String? {
        val body = buildJsonObject {
            put("device", deviceId)
            put("firstRun", firstRun)
        }
        val reply = json.parseToJsonElement(server.fetch("/api/v1/license", body.toString(), null)) as? JsonObject
        // A reply that is not an object, or whose certificate is missing or empty, gives null;
        // invalid JSON makes parseToJsonElement throw.
        return reply?.get("certificate")?.jsonPrimitive?.content?.takeIf { it.isNotEmpty() }
    }
}
