package app.discovery

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.util.Log
import app.context.ExtraContext
import io.ktor.server.application.ApplicationEnvironment
import app.license.BusyServerException
import app.license.ConnectionException
import app.license.DiscoveryCallback
import app.profiles.ProfileStore
import app.license.ServerException
import app.license.SessionStore
import app.license.TokenProvider
import app.net.HttpTransport
import app.settings.Settings
import app.setup.Setup
import app.setup.SetupAction
import kotlin.coroutines.CoroutineContext

/**
 * Holder shared by NSD service discovery, authenticated server requests and
 * engine asset settings; which fields are used depends on the constructor.
 */
class ServerDiscovery {

    /** Resolve in progress (discovery), auth allowed (requests) or a plain flag. */
    @JvmField
    var busy = false

    /** Server base URL for requests; other values for the other constructors. */
    @JvmField
    var baseUrl: Any? = null

    /**
     * Typed Any because each constructor stores a different kind of object here; the casts in the
     * methods rely on the constructor that was used.
     */
    val nsdManager: Any
    val wifiManager: Any?
    @JvmField
    val pendingServices: Any?

    constructor(
        client: HttpTransport,
        settings: Settings,
        session: SessionStore,
        profiles: ProfileStore,
        tokenProvider: TokenProvider?
    ) {
        // Request holder: nsdManager is the transport, wifiManager the profile store,
        // pendingServices the token provider.
        nsdManager = client
        wifiManager = profiles
        pendingServices = tokenProvider
        // Trailing slashes are stripped because send appends the path directly to this base.
        val url = settings.serverUrl.trim().trimEnd('/')
        baseUrl = url
        Setup.register(SetupAction(8))
        // Tokens are only sent over HTTPS or to the local loopback address.
        busy = (url.startsWith("https://") || url.startsWith("http://127.0.0.1:")) && tokenProvider != null
    }

    /**
     * Null library name or assets directory falls back to the defaults below.
     */
    constructor(libraryName: String?, assetsDir: String?, basePath: String?, extra: String?, flag: Boolean) {
        baseUrl = libraryName ?: "libapp.so"
        nsdManager = assetsDir ?: "flutter_assets"
        pendingServices = extra
        wifiManager = basePath ?: ""
        busy = flag
    }

    constructor(context: Context) {
        val service = context.getSystemService(Context.NSD_SERVICE)
        // Throws if the service is missing or not an NsdManager; the Wi-Fi manager below may be
        // null instead.
        nsdManager = service as NsdManager
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE)
        wifiManager = wifi as? WifiManager
        pendingServices = ArrayDeque<NsdServiceInfo>()
    }

    constructor(host: ApplicationEnvironment, items: List<*>, extras: List<*>, enabled: Boolean, context: CoroutineContext) {
        nsdManager = host
        wifiManager = items
        pendingServices = extras
        busy = enabled
        // The extra context element is added only when enabled and extras is non-empty.
        baseUrl = if (busy && (pendingServices as List<*>).isNotEmpty()) context + ExtraContext.element else context
    }

    /** Sends an authenticated request and returns the body of a 200 response. */
    suspend fun fetch(path: String, body: String?, profileId: Long?): String {
        val (code, text) = sendAuthorized(path, body, profileId)
        // A 429 becomes BusyServerException; any other non-200 code is reported in a
        // ServerException.
        if (code != 200) {
            if (code != 429) {
                throw ServerException("Server antwortet $code", null)
            }
            throw BusyServerException("Server ausgelastet", null)
        }
        return text
    }

    /** PeerManager's name for [startDiscovery]. */
    fun start(callback: DiscoveryCallback) = startDiscovery(callback)

    /** Other callers' names for [fetch] and [sendAuthorized]. */
    suspend fun request(path: String, body: String?, profileId: Long?): String = fetch(path, body, profileId)

    suspend fun authorize(path: String, body: String?, profileId: Long?): Pair<Int, String> =
        sendAuthorized(path, body, profileId)

    /** Starts NSD discovery of `_home._tcp` services. */
    fun startDiscovery(callback: DiscoveryCallback) {
        val wifi = wifiManager as WifiManager?
        if (wifi != null) {
            val lock: WifiManager.MulticastLock? = wifi.createMulticastLock("easy-peers")
            if (lock != null) {
                // Not reference counted, so repeated acquire calls hold one lock that a single
                // release frees.
                lock.setReferenceCounted(false)
                try {
                    lock.acquire()
                } catch (e: Throwable) {
                    // Discovery still runs without the multicast lock.
                }
            }
        }
        val listener = ServiceDiscoveryListener(this, callback)
        // A failure to start discovery is logged, not thrown to the caller.
        runCatching {
            (nsdManager as NsdManager).discoverServices("_home._tcp", NsdManager.PROTOCOL_DNS_SD, listener)
        }.exceptionOrNull()?.let { Log.w("Zap", "Suche", it) }
    }

    /** Sends a request with the version header added; connection errors become [ServerException]. */
    suspend fun send(path: String, body: String?, headers: Map<String, String>): Pair<Int, String> {
        try {
            val client = nsdManager as HttpTransport
            // The right-hand map wins on duplicate keys, so this version header replaces any
            // caller value.
            return client.request((baseUrl as String) + path, body, headers + ("X-Zap-Version" to "1.0.0"))
        } catch (e: ConnectionException) {
            throw ServerException(e.message ?: "Server nicht erreichbar", e)
        }
    }

    /** Sends a request with a bearer token, retrying once with a refreshed token on 401. */
    suspend fun sendAuthorized(path: String, body: String?, profileId: Long?): Pair<Int, String> {
        // Called with false for the current token and with true for a refreshed one after a 401.
        val tokens = pendingServices as (suspend (Boolean) -> Any?)?
        check(busy && tokens != null)
        var token = tokens(false)
        val profile = (profileId ?: (wifiManager as ProfileStore).currentProfileId()).toString()
        // At most two attempts; a second 401 throws.
        for (attempt in 0 until 2) {
            val (code, text) = send(path, body, mapOf("Authorization" to "Bearer $token", "X-Zap-Profile" to profile))
            if (code != 401) return code to text
            if (attempt != 0) throw ServerException("Ausweis abgelehnt", null)
            token = tokens(true)
        }
        throw ServerException("Ausweis abgelehnt", null)
    }

    companion object {
        /** Resolves the next queued service unless a resolve is already running. */
        @JvmStatic
        fun resolveNext(discovery: ServerDiscovery, callback: DiscoveryCallback) {
            val info: NsdServiceInfo
            // The busy check, dequeue and flag set happen under the queue lock so only one resolve
            // starts; an empty queue leaves busy unchanged.
            synchronized(discovery.pendingServices as ArrayDeque<*>) {
                if (discovery.busy) return
                val queue = discovery.pendingServices as ArrayDeque<NsdServiceInfo>
                info = queue.removeFirstOrNull() ?: return
                discovery.busy = true
            }
            (discovery.nsdManager as NsdManager).resolveService(info, ServiceResolveListener(discovery, callback))
        }
    }
}
