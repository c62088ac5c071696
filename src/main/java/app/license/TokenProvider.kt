package app.license

/** The bearer token for server requests: the current one, or a refreshed one when asked (true). */
typealias TokenProvider = suspend (Boolean) -> String?

/** Called for each resolved LAN service: host, port, service name. */
typealias DiscoveryCallback = (String, Int, String) -> Unit

/** The server-request holder keeps no session state of its own yet. */
class SessionStore
