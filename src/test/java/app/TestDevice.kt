/*
 * Builds a second, in-process peer for two-device tests. It shares the core's dispatcher and clock
 * but has its own database, settings, sign-in, discovery and home client. Its settings answer only
 * the server URL, taken from the home server. Its pass is fetched from the home server for its key
 * pair's public key. serve binds a PeerServer on a free port and records the port. stop cancels
 * the manager's job, just as ApiClient.stop cancels the core's two scopes.
 */
package app

import app.bridge.PeerHooks
import app.bridge.PeerNotifier
import app.data.AppDatabase
import app.discovery.ServerDiscovery
import app.home.HomeClient
import app.license.ApiClient
import app.license.DownloadGroupLambda
import app.license.HomeLoader
import app.license.SessionStore
import app.net.HttpTransport
import app.peer.CryptoUtils
import app.peer.MediaItem
import app.peer.PeerManager
import app.peer.PeerProtocol
import app.peer.PeerServer
import app.profiles.ProfileStore
import app.relay.RelayClient
import app.settings.Settings
import app.sync.SettingsSync
import kotlinx.coroutines.Job
import org.robolectric.RuntimeEnvironment
import server.HomeServer
import signin.SignIn

/** The core as a run starts it with the home-server stand-in: settings "server.url" and "server.passKey" set first. */
fun testCore(home: HomeServer): ApiClient {
    // The pass key is stored before testCore(url) builds the client, so both settings exist when
    // the ApiClient is constructed.
    AppDatabase(RuntimeEnvironment.getApplication()).store.put("server.passKey", home.passKey)
    return testCore(home.url)
}

/** Ends the core's jobs. */
fun ApiClient.stop() {
    // Each scope is cancelled only when its context holds a Job; a scope without one is left
    // running.
    scope.coroutineContext[Job]?.cancel()
    peers.scope.coroutineContext[Job]?.cancel()
}

/**
 * The other device of a two-device test: a PeerManager on its own database, built as the core builds its one, signed
 * in as [id], its pass from [home]; with [relay] it reaches peers through [home]'s relay when it has no address.
 */
class TestDevice(core: ApiClient, home: HomeServer, val id: String, val app: String = "easy", relay: Boolean = false) {
    val db = AppDatabase(RuntimeEnvironment.getApplication(), null)
    /**
     * Every key other than "server.url" reads as null.
     */
    private val settings = Settings { key -> if (key == "server.url") home.url else null }
    private val signIn = SignIn { id }
    private val server = ServerDiscovery(HttpTransport(core.dispatch), settings, SessionStore(), ProfileStore(db), signIn)
    private val client = HomeClient(db, server, settings, signIn)
    /**
     * Counts calls of the callback passed to PeerManager in that position, so tests can check how
     * often it fired.
     */
    var applied = 0
    val manager: PeerManager = PeerManager(
        db, core.dispatch, { core.clock.now() },
        SettingsSync(db, core.clock, ProfileStore(db), DownloadGroupLambda(core, 1), DownloadGroupLambda(core, 2), HomeLoader(core, 12)),
        { pass() }, {}, PeerProtocol.base64.decode(home.passKey), id, "Model $id", "Name $id",
        { listOf(MediaItem("m1", "Film")) }, PeerHooks(), { applied++ }, { emptyList() }, { emptyList() },
        RelayClient(client, server), { relay }, app, {}, PeerNotifier(), {}, {}, true
    )
    /**
     * Joins the identity and the app with a slash; id "b" with the default app gives "b/easy".
     */
    val key = "$id/$app"
    var port = 0

    /**
     * pass is reached only through the lambda given to PeerManager, so manager.keyPair() is read
     * after the manager has been constructed.
     */
    private suspend fun pass(): String = client.fetchPass(CryptoUtils.encode(manager.keyPair().publicKey), app)

    /** Starts its peer server on a free port. */
    suspend fun serve(): TestDevice {
        // Port 0 lets the system choose a port; the second element of the returned pair is the
        // bound port, and !! throws if bind returns null.
        port = PeerServer.bind(PeerServer(manager), 0)!!.second
        return this
    }

    fun stop() = manager.scope.coroutineContext[Job]?.cancel()
}
