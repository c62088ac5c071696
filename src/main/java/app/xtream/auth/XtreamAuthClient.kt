package app.xtream.auth

import app.bridge.DispatchHolder
import app.i18n.tr
import app.license.DataException
import app.license.string
import app.stream.ConsumerCallback
import app.url.UrlTemplate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Talks to an Xtream Codes server through [api]. */
class XtreamAuthClient(
    private val api: DispatchHolder,
    private val accountName: String,
) {

    private companion object {
        /** Shared JSON settings for parsing server responses. */
        val mapper: Json = Json { isLenient = true }
    }

    /** Downloads [url] and collects the streamed entries into a map. */
    suspend fun fetchStringMap(
        url: UrlTemplate,
        token: String?,
    ): Map<String, String> {
        // The callback fills this map while downloading, and a repeated key keeps the last value.
        val out = mutableMapOf<String, String>()
        api.downloadStream(
            url.resolve(token),
            accountName,
            ConsumerCallback { (key, value) -> out[key] = value },
            null,
        )
        return out
    }

    /** Downloads [url] and streams the response through [into]. */
    suspend fun streamRequest(
        url: UrlTemplate,
        token: String?,
        into: (Any?) -> Any?,
    ) {
        api.downloadStream(url.resolve(token), accountName, ConsumerCallback(into), null)
    }

    /** Calls the server with no `action` and maps its `user_info`
     *  section into [AccountInfo]. A response that doesn't parse as Xtream
     *  JSON, a rejected login or an inactive account throws [DataException]. */
    suspend fun authenticate(url: UrlTemplate): AccountInfo {
        val body = api.downloadFile(url.resolve(null), accountName)
        // Unparseable text and JSON that isn't an object both end in the same "not JSON" error.
        val root = runCatching { mapper.parseToJsonElement(body) }.getOrNull() as? JsonObject
            ?: throw DataException(
                6,
                tr("Das ist kein Xtream-Codes-Server (die Antwort ist kein JSON)."),
                null,
            )
        val userInfo = root["user_info"] as? JsonObject
            ?: throw DataException(
                6,
                tr("Das ist kein Xtream-Codes-Server (keine Kontodaten in der Antwort)."),
                null,
            )
        // Only an explicit "0" rejects the login. A missing auth field passes.
        if (userInfo.string("auth") == "0") {
            throw DataException(
                6,
                tr("Anmeldung abgelehnt — Benutzername oder Passwort stimmen nicht."),
                null,
            )
        }
        val status = userInfo.string("status")
        // A missing status is accepted. Any other value except "Active", in any letter case,
        // throws.
        if (status != null && !status.equals("Active", ignoreCase = true)) {
            throw DataException(
                6,
                tr("Das Konto ist nicht aktiv (Status: {status}).", "status" to status),
                null,
            )
        }
        // A missing array yields an empty list. Null entries and non-primitive entries are
        // dropped.
        val allowed = (userInfo["allowed_output_formats"] as? JsonArray)
            ?.mapNotNull { (it as? JsonPrimitive)?.takeUnless { p -> p is JsonNull }?.content }
            .orEmpty()
        return AccountInfo(
            status = status,
            allowedOutputFormats = allowed,
            expDateMs = userInfo.string("exp_date")?.toLongOrNull()
                // Xtream reports this in Unix seconds; convert to epoch millis.
                ?.times(1_000),
            maxConnections = userInfo.string("max_connections")?.toIntOrNull(),
        )
    }
}
