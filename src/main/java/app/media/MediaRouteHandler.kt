/*
 * On each request, builds a new RangeDownload over the shared handler and runs it with the routing
 * context.
 */
package app.media

import app.download.RangeDownload
import io.ktor.server.routing.RoutingContext
import app.dispatch.MultiChannelHandler

/** GET /m/{box}/{kind}/{id}/{path...}: streams a peer's file, one byte range at most. */
class MediaRouteHandler(private val handler: MultiChannelHandler) :
    suspend (RoutingContext) -> Unit {

    override suspend fun invoke(context: RoutingContext) {
        RangeDownload(handler).invoke(context)
    }
}
