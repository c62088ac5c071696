package app.peer

import app.bridge.Crypto
import app.bridge.PeerHooks
import app.bridge.PeerNotifier
import app.data.AppDatabase
import app.keys.deriveKeys
import app.license.ApiClient
import app.license.DownloadGroupLambda
import app.license.HomeLoader
import app.profiles.ProfileStore
import app.sync.SettingsSync
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsBytes
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.launch
import app.discovery.ServerDiscovery
import app.home.HomeClient
import app.license.SessionStore
import app.license.TokenProvider
import app.net.HttpTransport
import app.relay.RelayClient
import app.settings.Settings
import server.HomeServer
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.io.encoding.Base64

/**
 * The peer jobs of jobs.md §2 and the peer routes of §3: two PeerManagers, each with its own
 * database and server on 127.0.0.1, built as the core builds its one, with group passes as the
 * home server issues them.
 */
@RunWith(RobolectricTestRunner::class)
class PeerJobsTest {
    private val api = ApiClient(RuntimeEnvironment.getApplication())
    private val http = api.dispatch.httpClient
    private val secret = "group-key-of-the-test".encodeToByteArray()
    private val peers = ArrayList<Peer>()

    /** One device: its PeerManager, with passes for [group] naming [members] (null group: no pass). */
    inner class Peer(val id: String, var group: String?, var members: List<String> = emptyList(), groupKey: ByteArray? = secret, val app: String = "easy", relay: HomeServer? = null) {
        /** The home server's client with this device's token, when it uses the relay. */
        val home = relay?.let {
            val settings = Settings { key -> if (key == "server.url") it.url else null }
            val tokens: TokenProvider = { "tok-$id" }
            it.relayDevices["Bearer tok-$id"] = id
            val server = ServerDiscovery(HttpTransport(api.dispatch), settings, SessionStore(), ProfileStore(api.database), tokens)
            HomeClient(api.database, server, settings, tokens) to server
        }
        val db = AppDatabase(RuntimeEnvironment.getApplication(), null)
        var resets = 0
        var fetches = 0
        var expiresIn = 86_400_000L
        var keyHash: String? = null
        var port = 0
        var skew = 0L
        val manager: PeerManager = PeerManager(
            db, api.dispatch, { System.currentTimeMillis() + skew },
            SettingsSync(db, api.clock, ProfileStore(db), DownloadGroupLambda(api, 1), DownloadGroupLambda(api, 2), HomeLoader(api, 12)),
            { fetches++; group?.let { pass(it) } }, { resets++ }, groupKey, id, "Model $id", "Name $id",
            { listOf(MediaItem("m1", "Film")) }, PeerHooks(), {}, { emptyList() }, { emptyList() }, home?.let { RelayClient(it.first, it.second) }, { home != null }, app,
            {}, PeerNotifier(), {}, {}, true
        )

        fun pass(group: String): String {
            val publicKey = manager.loadOrCreateKeys().second
            val info = PassInfo(keyHash ?: PeerProtocol.keyId(publicKey), System.currentTimeMillis() + expiresIn, group, members, id, app, "Home")
            val payload = PeerProtocol.json.encodeToString(PassInfo.serializer(), info).encodeToByteArray()
            val codec = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL)
            return codec.encode(payload) + "." + codec.encode(Crypto.hmac(secret, payload))
        }

        suspend fun serve(): Peer {
            port = PeerServer.bind(PeerServer(manager), 0)!!.second
            home?.let { manager.scope.launch { RelayPeerClient(api.dispatch, it.first, { port }, { true }, manager.scope).keepAuthorized() } }
            return this
        }

        val url get() = "http://127.0.0.1:$port"
    }

    private fun peer(id: String, group: String? = "home", members: List<String> = listOf("A/easy", "B/easy")) =
        Peer(id, group, members).also { peers.add(it) }

    @After
    fun stop() {
        for (p in peers) p.manager.scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
    }

    private fun <T> run(block: suspend () -> T): T = runBlocking { withTimeout(60_000) { block() } }

    /** Two devices of one group join, find each other on the LAN and call each other. */
    private suspend fun joinedPair(): Pair<Peer, Peer> {
        val a = peer("A").serve()
        val b = peer("B").serve()
        a.manager.join()
        b.manager.join()
        b.manager.probePeer("127.0.0.1", a.port, "")
        return a to b
    }

    @Test
    fun theCoreStartsItsPeerServer() = run {
        try {
            api.start()
            withTimeout(15_000) { while (api.peers.localPort == 0) kotlinx.coroutines.delay(50) }
            val info = PeerProtocol.json.decodeFromString(DeviceInfo.serializer(),
                http.get("http://127.0.0.1:${api.peers.localPort}/peer/v1/info").bodyAsText())
            assertEquals(api.device.id, info.deviceId)
            assertEquals("easy", info.app)
            assertEquals("android", info.platform)
        } finally {
            api.scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
            api.peers.scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        }
    }

    @Test
    fun twoPeersJoinFindAndCallEachOther() = run {
        val (a, b) = joinedPair()
        val listed = b.manager.groupPeers.value.single()
        assertEquals("A/easy", listed.box)
        assertEquals("Name A", listed.name)
        assertTrue(listed.online)
        assertTrue(b.manager.isPeerInGroup("A/easy"))
        // A taken port gives no server.
        assertNull(b.manager.startServer(a.port))
        // A learned of B through B's hello call.
        assertEquals("Name B", a.manager.store.peer("B/easy").executeAsOne().name)

        val connection = b.manager.connect("A/easy")!!
        val hi = b.manager.call(connection, PeerRequest("hi"))
        assertEquals("Name A", hi.name)
        assertTrue(hi.tv)
        assertEquals(listOf(MediaItem("m1", "Film")), b.manager.call(connection, PeerRequest("media")).media)
        try {
            b.manager.call(connection, PeerRequest("nonsense"))
            fail()
        } catch (expected: app.bridge.PeerException) {
        }
    }

    @Test
    fun downloadAFileAndStreamARangeThroughTheMediaRoute() = run {
        val (a, b) = joinedPair()
        val root = File(RuntimeEnvironment.getApplication().cacheDir, "rec7").apply { mkdirs() }
        val bytes = ByteArray(300_000) { (it * 31 % 251).toByte() }
        File(root, "show").mkdirs()
        File(root, "show/a.ts").writeBytes(bytes)
        a.manager.rootResolver = { name, id -> if (name == "recording" && id == "7") root.path else null }

        val out = ByteArrayOutputStream()
        var progress = 0L
        b.manager.downloadFile("A/easy", "recording/7/show/a.ts", 300_000, "", 1_000, 280_000, { progress = it }) { out.write(it) }
        assertArrayEquals(bytes.copyOfRange(1_000, 281_000), out.toByteArray())
        assertEquals(280_000L, progress)

        // A path that leaves the root, and an unknown root, are refused.
        for (path in listOf("recording/7/../secret", "recording/8/show/a.ts")) {
            try {
                b.manager.downloadFile("A/easy", path, 0, "", 0, -1, {}) {}
                fail(path)
            } catch (expected: Exception) {
            }
        }

        val ranged = http.get(b.url + "/m/A%2Feasy/recording/7/show/a.ts") { header("Range", "bytes=10-19") }
        assertEquals(206, ranged.status.value)
        assertEquals("bytes 10-19/300000", ranged.headers["Content-Range"])
        assertArrayEquals(bytes.copyOfRange(10, 20), ranged.bodyAsBytes())
        val whole = http.get(b.url + "/m/A%2Feasy/recording/7/show/a.ts")
        assertEquals(200, whole.status.value)
        assertEquals(300_000, whole.bodyAsBytes().size)
        assertEquals(400, http.get(b.url + "/m/A%2Feasy/recording/x/show/a.ts").status.value)
        assertEquals(502, http.get(b.url + "/m/C%2Feasy/recording/7/show/a.ts").status.value)

        // A device of another group gets files only once it was given the media link.
        val c = peer("C", "other", emptyList()).serve()
        c.manager.join()
        c.manager.mustStore().upsertPeer("A/easy", "", "", 0L, "127.0.0.1", a.port.toLong(), null, 0L)
        val fetch = suspend { ByteArrayOutputStream().also { o -> c.manager.downloadFile("A/easy", "recording/7/show/a.ts", 0, "", 0, 5, {}) { o.write(it) } } }
        try {
            fetch()
            fail()
        } catch (expected: app.bridge.PeerException) {
        }
        assertEquals(listOf<String>(), c.manager.call(c.manager.connect("A/easy")!!, PeerRequest("hi")).links)
        a.manager.mustStore().setSetting("link.give.C/easy", "media")
        assertArrayEquals(bytes.copyOfRange(0, 5), fetch().toByteArray())
    }

    @Test
    fun joinRequestsAreKeptCappedAndAnswered() = run {
        val a = peer("A").serve()
        suspend fun join(req: String) = http.post(a.url + "/peer/v1/join") { setBody("""{"req":"$req","name":"Phone","model":"Pixel"}""") }
        // Without an own group there is nothing to join.
        assertEquals(400, join("request-1").status.value)
        a.manager.join()
        val first = join("request-1")
        assertEquals(200, first.status.value)
        assertEquals("waiting", PeerProtocol.json.decodeFromString(StatusMessage.serializer(), first.bodyAsText()).status)
        assertEquals(200, http.get(a.url + "/peer/v1/join/request-1").status.value)
        assertEquals(404, http.get(a.url + "/peer/v1/join/request-9").status.value)
        assertEquals(400, join("short").status.value)
        assertEquals(200, join("request-2").status.value)
        assertEquals(200, join("request-3").status.value)
        assertEquals(409, join("request-4").status.value)
        // The UI lists the requests (refreshed as the periodic peer task does).
        a.manager.refreshState()
        assertEquals(listOf("request-1", "request-2", "request-3"), a.manager.incomingRequests.value.map { it.id })
        assertEquals("Phone", a.manager.incomingRequests.value.first().name)
        // Requests are dropped after 2 min, which makes room for new ones.
        a.skew = 121_000L
        assertEquals(200, join("request-4").status.value)
        a.manager.refreshState()
        assertEquals(listOf("request-4"), a.manager.incomingRequests.value.map { it.id })
        assertEquals(404, http.get(a.url + "/peer/v1/join/request-1").status.value)
    }

    @Test
    fun boxPairingWithTheCodeOnScreenAndItsLockOut() = run {
        val a = peer("A").serve()
        a.manager.pairingClient = PairingCompleter { first, second -> "paired $first $second" }
        suspend fun pair(code: String): io.ktor.client.statement.HttpResponse {
            val (cipherKey, macKey) = deriveKeys(code, "home-easy-pair-v1".encodeToByteArray())
            val iv = Crypto.randomBytes(16)
            val plain = PeerProtocol.json.encodeToString(PairingMessage.serializer(), PairingMessage("x", "y"))
            val data = Crypto.crypt(true, cipherKey, iv, plain.encodeToByteArray())
            val payload = EncryptedPayload(Base64.encode(iv), Base64.encode(data), Base64.encode(Crypto.hmac(macKey, iv + data)))
            return http.post(a.url + "/peer/v1/easy/pair") { setBody(PeerProtocol.json.encodeToString(EncryptedPayload.serializer(), payload)) }
        }
        // No code on screen: nothing to pair with.
        assertEquals(400, pair("4711").status.value)
        a.manager.pairingState.code.value = "4711"
        assertEquals("""{"result":"paired x y"}""", pair("4711").bodyAsText())
        repeat(4) { assertEquals(401, pair("1234").status.value) }
        assertEquals("4711", a.manager.pairingState.code.value)
        assertEquals(401, pair("1234").status.value)
        assertNull(a.manager.pairingState.code.value)
    }

    @Test
    fun infoHelloConfirmAndCallRefuseStrangers() = run {
        val (a, b) = joinedPair()
        val info = PeerProtocol.json.decodeFromString(DeviceInfo.serializer(), http.get(a.url + "/peer/v1/info").bodyAsText())
        assertEquals("A", info.deviceId)
        assertEquals("Home", info.groupName)
        assertEquals(16, info.groupHash.length)
        assertEquals(2, info.peers)

        // A pass under another key gets no handshake; a confirm needs the session key.
        val stranger = Hello("x.y", Base64.encode(Crypto.generateKeyPair().publicKey), Base64.encode(Crypto.randomBytes(16)))
        assertEquals(401, http.post(a.url + "/peer/v1/hello") { setBody(PeerProtocol.json.encodeToString(Hello.serializer(), stranger)) }.status.value)
        val hello = Hello(b.pass("home"), Base64.encode(Crypto.generateKeyPair().publicKey), Base64.encode(Crypto.randomBytes(16)))
        val welcome = PeerProtocol.json.decodeFromString(Welcome.serializer(),
            http.post(a.url + "/peer/v1/hello") { setBody(PeerProtocol.json.encodeToString(Hello.serializer(), hello)) }.bodyAsText())
        val wrong = Confirm(welcome.sessionId, CryptoUtils.encode(ByteArray(32)))
        assertEquals(401, http.post(a.url + "/peer/v1/confirm") { setBody(PeerProtocol.json.encodeToString(Confirm.serializer(), wrong)) }.status.value)
        assertEquals(401, http.post(a.url + "/peer/v1/call") { header("X-Peer-Session", welcome.sessionId); header("X-Peer-Counter", "1") }.status.value)

        // A replayed call is refused.
        val connection = b.manager.connect("A/easy")!!
        val counter = connection.nextCounter()
        val body = connection.cipher.encrypt(true, counter, 0, """{"type":"hi"}""".encodeToByteArray())
        val statuses = List(2) { api.dispatch.post(connection.baseUrl + "/peer/v1/call", body, connection.headers(counter)) {} }
        assertEquals(listOf(200, 401), statuses)

        // A device of another group is only offered for pairing.
        val c = peer("C", "other", emptyList()).serve()
        c.manager.join()
        b.manager.probePeer("127.0.0.1", c.port, "")
        assertEquals("C", b.manager.pendingPeers.value.single().deviceId)
        assertFalse(b.manager.groupPeers.value.any { it.box == "C/easy" })
    }

    @Test
    fun remoteCommandsAskFirstAndOtherAppsAreListedApart() = run {
        val (a, b) = joinedPair()
        val play = PeerRequest("remote", remote = RemoteCommand("play", "item-1", sender = "Phone"))
        val toA = b.manager.connect("A/easy")!!
        assertEquals("ask", b.manager.call(toA, play).remote!!.status)
        assertEquals("ask", b.manager.call(toA, play).remote!!.status)
        val ask = a.manager.remoteRequests.value.single()
        assertEquals("B/easy", ask.key)
        assertEquals(18, ask.req.length)
        assertEquals("ok", b.manager.call(toA, PeerRequest("remote", remote = RemoteCommand("end"))).remote!!.status)

        a.manager.mustStore().setSetting("link.give.B/easy", "bogus,remote")
        assertEquals(setOf("remote"), a.manager.getGiveLinks("B/easy"))
        val events = ArrayList<RemoteEvent>()
        val collector = a.manager.scope.launch { a.manager.remoteEvents.collect { events.add(it) } }
        withTimeout(5_000) { while (a.manager.remoteEvents.subscriptionCount.value == 0) kotlinx.coroutines.delay(10) }
        assertEquals("ok", b.manager.call(toA, play).remote!!.status)
        assertEquals("ok", b.manager.call(toA, PeerRequest("remote", remote = RemoteCommand("state"))).remote!!.status)
        withTimeout(5_000) { while (events.isEmpty()) kotlinx.coroutines.delay(20) }
        collector.cancel()
        assertEquals(listOf(RemoteEvent("play", "item-1", null, "Phone", null)), events)

        // A device of the other app in the same group is listed apart and sends no remote commands.
        a.members = listOf("A/easy", "B/easy", "Z/zap")
        a.manager.refresh()
        val z = Peer("Z", "home", listOf("A/easy", "Z/zap"), secret, "zap").also { peers.add(it) }.serve()
        z.manager.join()
        z.manager.probePeer("127.0.0.1", a.port, "")
        assertEquals(listOf("A/easy"), z.manager.otherPeers.value.map { it.box })
        assertTrue(z.manager.groupPeers.value.isEmpty())
        a.manager.mustStore().setSetting("link.give.Z/zap", "remote")
        assertNull(z.manager.call(z.manager.connect("A/easy")!!, play).remote)
        a.manager.refreshState()
        assertEquals(listOf("Z/zap"), a.manager.otherPeers.value.map { it.box })
    }

    @Test
    fun peersWithoutAnAddressAreReachedThroughTheRelay() = run {
        val relay = HomeServer().start()
        try {
            val a = Peer("A", "home", listOf("A/easy", "B/easy"), secret, "easy", relay).also { peers.add(it) }.serve()
            val b = Peer("B", "home", listOf("A/easy", "B/easy"), secret, "easy", relay).also { peers.add(it) }.serve()
            a.manager.join()
            withTimeout(20_000) { while ("A/easy" !in b.manager.fetchRelayPeers()) { b.manager.lastRefreshMillis = 0; kotlinx.coroutines.delay(100) } }
            // B knows A (say from its pass), but not where it is.
            b.manager.join()
            b.manager.mustStore().upsertPeer("A/easy", "", "", 0L, null, null, null, 0L)
            b.manager.syncOnce()
            val listed = b.manager.groupPeers.value.single()
            assertEquals("Name A", listed.name)
            assertTrue(listed.online)
            assertTrue(listed.relayed)
            assertEquals("Name A", b.manager.call(b.manager.connect("A/easy")!!, PeerRequest("hi")).name)
            // The relay is asked at most every 30 s.
            val asked = relay.requests.count { it == "GET /relay/v1/peers" }
            b.manager.fetchRelayPeers()
            assertEquals(asked, relay.requests.count { it == "GET /relay/v1/peers" })
        } finally {
            relay.stop()
        }
    }

    @Test
    fun sessionAndKeysFollowThePass() = run {
        val a = peer("A")
        // Without a group key there is no session and no keys are made.
        val lone = Peer("L", "home", emptyList(), null).also { peers.add(it) }
        assertNull(lone.manager.loadSession(true))
        assertNull(lone.manager.mustStore().setting("peer.public").executeAsOneOrNull())

        val keys = a.manager.loadOrCreateKeys()
        assertEquals(1, a.resets)
        assertArrayEquals(keys.second, a.manager.loadOrCreateKeys().second)
        assertEquals(1, a.resets)

        val session = a.manager.loadSession(false)!!
        assertEquals("home", session.info.group)
        assertEquals(1, a.fetches)
        // A valid stored pass is used without fetching; a forced load fetches again.
        a.manager.loadSession(false)
        assertEquals(1, a.fetches)
        a.manager.refresh()
        assertEquals(2, a.fetches)
        // A pass that ends within 6 h is fetched again; if the fetch fails the stored one stays.
        a.expiresIn = 3_600_000L
        a.manager.loadSession(true)
        a.group = null
        assertEquals("home", a.manager.loadSession(false)!!.info.group)
        assertEquals(4, a.fetches)
        // A pass issued for another key is refused after one reset and one retry.
        a.group = "home"
        a.keyHash = "0".repeat(32)
        a.manager.mustStore().deleteSetting("peer.pass")
        assertNull(a.manager.loadSession(true))
        assertEquals(2, a.resets)
        assertEquals(6, a.fetches)
    }
}
