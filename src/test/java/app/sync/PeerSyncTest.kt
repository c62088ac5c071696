package app.sync

import app.bridge.Crypto
import app.bridge.PeerHooks
import app.bridge.PeerNotifier
import app.data.AppDatabase
import app.license.ApiClient
import app.license.DownloadGroupLambda
import app.license.HomeLoader
import app.peer.PassInfo
import app.peer.PeerManager
import app.peer.PeerProtocol
import app.peer.PeerServer
import app.profiles.ProfileStore
import app.discovery.NsdResolveListener
import app.discovery.ServerDiscovery
import app.license.DispatchFunction
import app.peer.PeerClient
import app.server.TaskCoroutine
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.io.encoding.Base64

/**
 * Settings sync between two PeerManagers on 127.0.0.1 (jobs.md §4 "Settings sync with peers"): each device
 * has its own database, a SettingsSync and a PeerManager built as the core builds its own, and a group pass
 * as the home server issues it.
 */
@RunWith(RobolectricTestRunner::class)
class PeerSyncTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api = ApiClient(app)
    private val secret = "group-key-of-the-sync-test".encodeToByteArray()
    private val devices = ArrayList<Device>()

    inner class Device(val id: String, val appId: String = "easy") {
        val db = AppDatabase(app, null)
        val sync = SettingsSync(db, api.clock, ProfileStore(db), DownloadGroupLambda(api, 1), DownloadGroupLambda(api, 2), HomeLoader(api, 12))
        var applied = 0
        val manager: PeerManager = PeerManager(
            db, api.dispatch, { api.clock.now() }, sync, { pass() }, {}, secret, id, "Model $id", "Name $id",
            { emptyList() }, PeerHooks(), { applied++ }, { emptyList() }, { emptyList() }, null, { false }, appId,
            {}, PeerNotifier(), {}, {}, true
        )
        val key = "$id/$appId"
        var port = 0

        private fun pass(): String {
            val info = PassInfo(PeerProtocol.keyId(manager.loadOrCreateKeys().second), api.clock.now() + 86_400_000L, "home", emptyList(), id, appId, "Home")
            val payload = PeerProtocol.json.encodeToString(PassInfo.serializer(), info).encodeToByteArray()
            val codec = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL)
            return codec.encode(payload) + "." + codec.encode(Crypto.hmac(secret, payload))
        }

        suspend fun serve(): Device {
            port = PeerServer.bind(PeerServer(manager), 0)!!.second
            return this
        }

        fun setting(key: String) = db.text("SELECT value FROM setting WHERE key = '$key'")
        fun seenSeq(peer: Device) = db.text("SELECT seen_seq FROM sync_peer WHERE box = '${peer.key}'")
    }

    private suspend fun device(id: String, appId: String = "easy") = Device(id, appId).also { devices.add(it) }.serve()

    @After
    fun stop() {
        for (d in devices) d.manager.scope.coroutineContext[Job]?.cancel()
    }

    private fun <T> run(block: suspend () -> T): T = runBlocking { withTimeout(60_000) { block() } }

    @Test
    fun aPeerFoundOnTheLanPullsAndPushesChanges() = run {
        val a = device("A")
        val b = device("B")
        a.db.queries.putSetting("stream.quality", "hd")
        b.db.queries.putSetting("downloads.wifiOnly", "1")

        b.manager.probePeer("127.0.0.1", a.port, "")

        assertEquals("hd", b.setting("stream.quality"))
        assertEquals("1", a.setting("downloads.wifiOnly"))
        assertEquals(1, b.applied)
        assertEquals(a.db.text("SELECT max(seq) FROM sync_item WHERE origin = 'A/easy'"), b.seenSeq(a))
        assertEquals(b.db.text("SELECT max(seq) FROM sync_item"), a.seenSeq(b))
    }

    @Test
    fun syncAllPagesThroughManyChangesAndStartsFromTheSeenSequence() = run {
        val a = device("A")
        val b = device("B")
        a.manager.join()
        a.db.transaction {
            for (n in 1L..600L) a.db.queries.upsertEasy("easy", "k$n", "v$n", n)
        }
        b.manager.join()
        b.db.queries.upsertPeer(a.key, "", "", 0L, "127.0.0.1", a.port.toLong(), null, null)
        b.manager.syncAll()
        assertEquals("600", b.db.text("SELECT count(*) FROM easy"))
        // The 600 rows and the standard profile.
        assertEquals("601", b.seenSeq(a))

        a.db.queries.upsertEasy("easy", "k1", "again", 700)
        b.db.queries.upsertEasy("easy", "k2", "mine", 1)
        b.manager.syncAll()
        assertEquals("again", b.db.text("SELECT value FROM easy WHERE key = 'k1'"))
        assertEquals("mine", b.db.text("SELECT value FROM easy WHERE key = 'k2'"))
        // And B's own standard profile, which A took from B's push.
        assertEquals("603", b.seenSeq(a))
    }

    @Test
    fun aPeerOfAnotherAppOnlySharesTheEasyScopes() = run {
        val b = device("B")
        val z = device("Z", "zap")
        z.db.queries.putSetting("stream.quality", "hd")
        z.db.queries.upsertEasy("easycmd", "play", "ch:1", 5)
        b.db.queries.putSetting("downloads.wifiOnly", "1")
        b.db.queries.upsertEasy("easynow", "state", "idle", 6)

        b.manager.probePeer("127.0.0.1", z.port, "")

        assertEquals("ch:1", b.db.text("SELECT value FROM easy WHERE scope = 'easycmd'"))
        assertNull(b.setting("stream.quality"))
        assertEquals("idle", z.db.text("SELECT value FROM easy WHERE scope = 'easynow'"))
        assertNull(z.setting("downloads.wifiOnly"))
    }

    private suspend fun waitFor(what: () -> Boolean) {
        while (!what()) kotlinx.coroutines.delay(100)
    }

    @Test
    fun aServiceResolvedOnTheLanIsProbedAndSynced() = run {
        val a = device("A")
        val b = device("B")
        a.db.queries.putSetting("stream.quality", "hd")
        val lan = ServerDiscovery(app)
        b.manager.discovery = lan
        val found = NsdServiceInfo().apply {
            serviceName = "Name A"
            host = java.net.InetAddress.getByName("127.0.0.1")
            port = a.port
        }
        NsdResolveListener(lan, DispatchFunction(3, b.manager)).onServiceResolved(found)
        waitFor { b.setting("stream.quality") == "hd" }
        assertEquals("Name A", b.db.text("SELECT name FROM sync_peer WHERE box = 'A/easy'"))
    }

    @Test
    fun thePeerClientLoopSyncsKnownPeers() = run {
        val a = device("A")
        val b = device("B")
        a.db.queries.putSetting("stream.quality", "hd")
        b.manager.join()
        b.db.queries.upsertPeer(a.key, "", "", 0L, "127.0.0.1", a.port.toLong(), null, null)
        val client = PeerClient(b.manager, b.manager.scope)
        client.job = b.manager.scope.launch(block = TaskCoroutine(client, null, 8) as suspend CoroutineScope.() -> Unit)
        waitFor { b.setting("stream.quality") == "hd" }
        assertTrue(client.job!!.isActive)
    }
}
