package services

import kotlinx.coroutines.CoroutineScope

/** Holds the peer manager for the media route and the scope its fetches run in. */
open class ServiceHolder(val service: Any, val scope: CoroutineScope)
