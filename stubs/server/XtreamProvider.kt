// Stands in for an Xtream Codes provider (not available here): a small working replacement that serves the data it
// holds on 127.0.0.1 at a free port - player_api.php (account, categories, live/VOD/series lists), get.php (the
// account's M3U playlist) and xmltv.php (its XMLTV guide). Tests start it and give the app its [url].
package server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class XtreamProvider(
    @Volatile var username: String = "user",
    @Volatile var password: String = "pass",
) {

    /** The account's status as player_api.php reports it ("Active", "Expired", ...). */
    @Volatile var status: String = "Active"

    /** JSON arrays by player_api.php action (get_live_categories, get_live_streams, get_vod_streams, ...). */
    val lists: MutableMap<String, String> = ConcurrentHashMap()

    /** Actions answered with status 500. */
    val failing: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The account's M3U playlist (get.php) and XMLTV guide (xmltv.php). */
    @Volatile var playlist: String = "#EXTM3U\n"
    @Volatile var guide: String = "<tv></tv>"

    /** Requests received, as "path?query". */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** The User-Agent header of each request, in order. */
    val userAgents: MutableList<String> = CopyOnWriteArrayList()

    private val server: EmbeddedServer<*, *> = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
        routing {
            get("/{file}") {
                val file = call.parameters["file"] ?: ""
                val query = call.request.queryParameters
                requests.add("/$file?" + query.entries().joinToString("&") { (k, v) -> k + "=" + v.joinToString(",") })
                userAgents.add(call.request.headers["User-Agent"] ?: "-")
                val authorized = query["username"] == username && query["password"] == password
                val action = query["action"]
                when {
                    file == "player_api.php" && action == null -> call.respondText(
                        """{"user_info":{"username":"${query["username"]}","auth":${if (authorized) 1 else 0},""" +
                            """"status":"$status","exp_date":"1900000000","max_connections":"2",""" +
                            """"allowed_output_formats":["m3u8","ts"]},"server_info":{"port":"$port"}}""",
                        ContentType.Application.Json,
                    )
                    !authorized -> call.respondText("[]", ContentType.Application.Json, HttpStatusCode.Forbidden)
                    file == "player_api.php" && action in failing ->
                        call.respondText("error", status = HttpStatusCode.InternalServerError)
                    file == "player_api.php" -> call.respondText(lists[action] ?: "[]", ContentType.Application.Json)
                    file == "get.php" -> call.respondText(playlist, ContentType.parse("audio/x-mpegurl"))
                    file == "xmltv.php" -> call.respondText(guide, ContentType.Application.Xml)
                    else -> call.respondText("not found", status = HttpStatusCode.NotFound)
                }
            }
        }
    }

    /** The port the server listens on (after [start]). */
    var port: Int = 0
        private set

    /** Base URL, e.g. http://127.0.0.1:40123 (no trailing slash). */
    val url: String get() = "http://127.0.0.1:$port"

    fun start(): XtreamProvider {
        server.start(wait = false)
        port = runBlocking { server.engine.resolvedConnectors().first().port }
        return this
    }

    fun stop() {
        server.stop(100, 1000)
    }
}
