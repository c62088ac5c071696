package app.dispatch

import kotlinx.coroutines.CoroutineScope
import services.ServiceHolder

/** The media route's holder of the peer manager (its service) and the scope its fetches run in. */
class MultiChannelHandler(service: Any, scope: CoroutineScope) : ServiceHolder(service, scope)
