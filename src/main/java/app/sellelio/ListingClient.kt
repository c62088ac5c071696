/*
 * Builds a JSON search request for the media library, posts it through the dispatch holder and
 * turns the reply text into MvwEntry values. queryWithDefaults fixes the sort, the future flag and
 * the page size, and passes through the channel, the free text, the minimum duration and the
 * offset. parseEntries accepts either the wrapped reply or a bare array. It hands each object to
 * toEntry, which maps the fields and drops entries that lack a video URL or a channel.
 */
package app.sellelio

import app.bridge.DispatchHolder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Search client of the media library: `POST <baseUrl>/api/query` with the filters, newest first,
 * in pages of 1000 entries.
 */
class ListingClient(private val http: DispatchHolder, private val baseUrl: String) {

    private val json = Json { ignoreUnknownKeys = true }

    /** One page of entries of [channel] and/or matching [query], at least [minDuration] seconds long. */
    suspend fun queryWithDefaults(channel: String? = null, query: String? = null, minDuration: Long, offset: Int): List<MvwEntry> {
        val body = buildJsonObject {
            // With neither channel nor query the queries array stays empty, so only the duration,
            // future and paging settings narrow the result.
            put("queries", buildJsonArray {
                if (channel != null) add(filter("channel", channel))
                // Free text is matched against both title and topic in one query object, placed
                // beside the channel filter when both are given.
                if (query != null) add(buildJsonObject {
                    put("fields", buildJsonArray { add(JsonPrimitive("title")); add(JsonPrimitive("topic")) })
                    put("query", query)
                })
            })
            put("sortBy", "timestamp")
            put("sortOrder", "desc")
            put("future", false)
            put("duration_min", minDuration)
            put("offset", offset)
            put("size", 1000)
        }
        // trimEnd stops a base that ends in slashes from producing a doubled slash before api.
        val reply = http.postForResult(baseUrl.trimEnd('/') + "/api/query", body.toString(), null)
        return parseEntries(reply)
    }

    private fun filter(field: String, value: String): JsonObject = buildJsonObject {
        put("fields", buildJsonArray { add(JsonPrimitive(field)) })
        put("query", value)
    }

    /** The entries of a query reply (`{"result": {"results": [...]}}`) or of a plain array; entries without a video URL are left out. */
    fun parseEntries(text: String): List<MvwEntry> {
        val root = json.parseToJsonElement(text)
        val list: JsonArray = when (root) {
            is JsonArray -> root
            is JsonObject -> root["result"]?.jsonObject?.get("results")?.jsonArray ?: JsonArray(emptyList())
            else -> JsonArray(emptyList())
        }
        // Array elements that are not objects are skipped, as are the objects that toEntry
        // rejects.
        return list.mapNotNull { element -> (element as? JsonObject)?.let(::toEntry) }
    }

    private fun toEntry(o: JsonObject): MvwEntry? {
        // Blank and JSON-null values count as missing, so a field holding only spaces falls back
        // exactly like an absent one.
        fun text(key: String): String? = (o[key] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }
        // Takes a JSON number or a numeric string, so 120 and "120" both give 120. A fraction or
        // other text gives null.
        fun number(key: String): Long? = (o[key] as? JsonPrimitive)?.let { it.longOrNull ?: it.contentOrNull?.toLongOrNull() }
        // The HD video URL wins over the plain one. Without either, or without a channel on the
        // next line, the whole entry is dropped.
        val url = text("url_video_hd") ?: text("url_video") ?: return null
        val channel = text("channel") ?: return null
        // A missing id falls back to the video URL. A missing topic or title becomes empty text,
        // and a missing timestamp or duration becomes 0.
        return MvwEntry(
            text("id") ?: url, channel, text("topic") ?: "", text("title") ?: "", text("description"),
            number("timestamp") ?: 0L, number("duration") ?: 0L, url, text("url_website"), text("url_subtitle"),
        )
    }
}
