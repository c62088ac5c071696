/*
 * Fetches one page of the podcast catalogue: filters and offset are encoded as a JSON query,
 * posted to the browse endpoint through ServerDiscovery, and the reply is decoded into a
 * DirectoryPage.
 */
package app.license

import app.discovery.ServerDiscovery
import kotlinx.serialization.json.Json

/**
 * Podcast-Verzeichnis: Durchblättern des Katalogs über die Server-API.
 */
class PodcastDirectory(private val api: ServerDiscovery) {
    /**
     * Fields in the reply that DirectoryPage lacks are skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun fetchBrowse(
        category: String?,
        language: String?,
        author: String?,
        offset: Int,
    ): DirectoryPage {
        val body = json.encodeToString(
            DirectoryQuery.Companion.serializer(),
            DirectoryQuery(39, category, language, author, "", "popular", offset, 60),
        )
        val response = api.request(
            "/api/v1/podcasts/browse",
            body,
            null,
        )
        // Only decode failures become DeviceUnreachableException; errors from the request
        // propagate unchanged.
        return runCatching {
            json.decodeFromString(DirectoryPage.Companion.serializer(), response)
        }.getOrElse { cause ->
            throw DeviceUnreachableException("Podcast-Verzeichnis unlesbar", cause)
        }
    }
}
