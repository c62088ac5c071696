// Stands in for the media-library listing (not available here): a small working replacement that answers
// POST /api/query from the entries it holds. Filters: channel (exact), query (in title or topic, any case),
// duration_min; newest first, offset and size. The app asks it under its home server's address, so HomeServer
// installs it ([install]).
package server

import io.ktor.http.ContentType
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.post
import io.ktor.server.routing.Routing
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.util.concurrent.CopyOnWriteArrayList

class MediaLibraryServer {

    /** The entries served: objects with id, channel, topic, title, description, timestamp, duration, url_video, ... */
    val entries: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** The number of queries answered. */
    @Volatile var queries: Int = 0
        private set

    /** Adds the route POST /api/query to [routing]. */
    fun install(routing: Routing) {
        routing.apply {
            post("/api/query") {
                queries++
                val request = Json.parseToJsonElement(call.receiveText()).jsonObject
                var found = entries.filter { (it.number("duration") ?: 0) >= (request["duration_min"]?.jsonPrimitive?.long ?: 0) }
                for (filter in request["queries"]?.jsonArray.orEmpty()) {
                    val fields = filter.jsonObject["fields"]!!.jsonArray.map { it.jsonPrimitive.content }
                    val query = filter.jsonObject["query"]!!.jsonPrimitive.content
                    found = found.filter { entry ->
                        if (fields == listOf("channel")) entry.text("channel") == query
                        else fields.any { entry.text(it)?.contains(query, ignoreCase = true) == true }
                    }
                }
                val offset = request["offset"]?.jsonPrimitive?.int ?: 0
                val size = request["size"]?.jsonPrimitive?.int ?: 1000
                val page = found.sortedByDescending { it.number("timestamp") ?: 0 }.drop(offset).take(size)
                val reply = buildJsonObject { put("result", buildJsonObject { put("results", JsonArray(page)) }) }
                call.respondText(reply.toString(), ContentType.Application.Json)
            }
        }
    }

    private fun JsonObject.text(key: String): String? = this[key]?.jsonPrimitive?.contentOrNull

    private fun JsonObject.number(key: String): Long? = this[key]?.jsonPrimitive?.let { it.longOrNull ?: it.contentOrNull?.toLongOrNull() }
}
