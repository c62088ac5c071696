/*
 * Sends requests through ServerDiscovery.fetch on fixed paths, taking the base address from
 * Settings and bearer tokens from an optional TokenProvider. The licence-details request sends the
 * body "{}", crash reports send their text as given, and fetchPass sends a JSON object.
 */
package app.home

import app.data.AppDatabase
import app.discovery.ServerDiscovery
import app.license.TokenProvider
import app.settings.Settings
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Client of the home server: auth header, licence details, crash reports, group passes. */
class HomeClient(
    @JvmField val database: AppDatabase,
    private val server: ServerDiscovery,
    private val settings: Settings,
    private val tokens: TokenProvider?
) {
    /** The server's base address (setting "server.url"). */
    val baseUrl: String get() = settings.serverUrl

    /** "Bearer <token>", or null without a token. */
    suspend fun getAuthHeader(): String? {
        // The provider is invoked with false, and a missing provider or a null token both mean no
        // header.
        val token = tokens?.invoke(false) ?: return null
        return "Bearer $token"
    }

    /** The licence details the server keeps for this device (JSON text). */
    suspend fun fetchLicenseDetails(): Any? = server.fetch("/api/v1/license/details", "{}", null)

    suspend fun postReport(report: String) {
        server.fetch("/api/v1/crash", report, null)
    }

    /** This device's group pass for its public key (base64) in app [app], as PassInfo.parse reads it. */
    suspend fun fetchPass(publicKey: String, app: String): String =
        server.fetch("/api/v1/peer/pass", buildJsonObject {
            // The body becomes {"publicKey":…,"app":…}, turned into text before fetch.
            put("publicKey", publicKey)
            put("app", app)
        }.toString(), null)
}
