package app.web

/** The connection point of a server call (Ktor's); PeerManager reads the caller's address from it. */
typealias PeerConnectionPoint = io.ktor.http.RequestConnectionPoint
