package app.net

/** The peer network's HTTP client is the app's HTTP service. */
typealias PeerHttp = app.bridge.DispatchHolder
