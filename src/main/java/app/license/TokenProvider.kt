package app.license

/** The bearer token for server requests: the current one, or a refreshed one when asked (true). */
typealias TokenProvider = suspend (Boolean) -> String?

/** Called for each resolved LAN service: host, port, service name. */
typealias DiscoveryCallback = (String, Int, String) -> Unit

/** The server-request holder keeps no session state of its own yet. */
class SessionStore

/** The bearer token kept in setting "home.token"; asking for a refresh reads it again. */
class StoredToken(private val database: app.data.AppDatabase) : suspend (Boolean) -> String? {
    override suspend fun invoke(forceRefresh: Boolean): String? =
        database.store.entry("home.token").value()?.takeIf { it.isNotEmpty() }
}
