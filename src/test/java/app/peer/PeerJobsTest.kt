/*
 * Tests the peer networking of a started ApiClient: its local peer HTTP server, the group pass
 * fetched from HomeServer, and LAN discovery by probing. It also covers relay listing, encrypted
 * calls, file download, the /m media route, join requests, code pairing and remote commands.
 * started() launches a core and waits until its peer server has a port and, by default, a session.
 * Other devices are TestDevice instances with their own PeerManager, whose pass comes from the
 * same HomeServer or from a second one. Peers are addressed by keys "<deviceId>/<app>". Every core
 * and device is added to a list so the @After hook can stop them all, restore the default
 * uncaught-exception handler and then stop the server.
 */
package app.peer

import app.TestDevice
import app.bridge.Crypto
import app.keys.deriveKeys
import app.license.ApiClient
import app.stop
import app.testCore
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsBytes
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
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
 * The peer jobs and the peer routes on the core, started as a run starts it with the home-server
 * stand-in; the other device is a PeerManager on its own database with its pass from the same stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PeerJobsTest {
    private val home = HomeServer().start()
    private val cores = ArrayList<ApiClient>()
    private val devices = ArrayList<TestDevice>()
    /**
     * The default handler is saved at construction and restored after each test, so a change made
     * while a test runs does not carry into later tests.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stop() {
        for (core in cores) core.stop()
        for (device in devices) device.stop()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        home.stop()
    }

    /**
     * Peer tests start servers and poll, so each gets 60 s before the timeout fails it.
     */
    private fun <T> run(block: suspend () -> T): T = runBlocking { withTimeout(60_000) { block() } }

    private val ApiClient.key get() = "${device.id}/easy"
    /**
     * localPort stays 0 until the core's peer server listens, which started() waits for.
     */
    private val ApiClient.url get() = "http://127.0.0.1:${peers.localPort}"
    private val ApiClient.http get() = dispatch.httpClient

    /** The core started; once its peer server listens and, with [session], its start-up jobs hold a group pass. */
    private suspend fun started(core: ApiClient = testCore(home), session: Boolean = true): ApiClient {
        cores.add(core)
        core.start()
        // Polls every 50 ms; a core that never gets a pass must be started with session = false,
        // or this loop runs until the test timeout.
        while (core.peers.localPort == 0 || session && core.peers.currentSession == null) delay(50)
        return core
    }

    /**
     * TestDevice is built on the first started core, so started() must run before any device().
     */
    private suspend fun device(id: String, app: String = "easy", relay: Boolean = false, from: HomeServer = home) =
        TestDevice(cores.first(), from, id, app, relay).also { devices.add(it) }.serve()

    /** The started core and device B of its group, which found the core on the LAN. */
    private suspend fun joinedPair(): Pair<ApiClient, TestDevice> {
        val core = started()
        val b = device("B")
        b.manager.join()
        // B probes the core on loopback. After this B lists the core, and the core has learned of
        // B through B's hello call.
        b.manager.probePeer("127.0.0.1", core.peers.localPort, "")
        return core to b
    }

    /**
     * The req id is checked by the core: a short one gives 400, and a fourth pending request gives
     * 409.
     */
    private suspend fun join(core: ApiClient, req: String) =
        core.http.post(core.url + "/peer/v1/join") { setBody("""{"req":"$req","name":"Phone","model":"Pixel"}""") }

    @Test
    fun theStartedCoreAndASecondDeviceFindAndCallEachOther() = run {
        val (core, b) = joinedPair()
        // The core's pass is the stand-in's, for its own device.
        val pass = core.peers.currentSession!!.info
        assertEquals(home.group, pass.group)
        assertEquals(core.device.id, pass.deviceId)
        val info = PeerProtocol.json.decodeFromString(DeviceInfo.serializer(), core.http.get(core.url + "/peer/v1/info").bodyAsText())
        assertEquals(core.device.id, info.deviceId)
        assertEquals("easy", info.app)
        assertEquals("android", info.platform)
        assertEquals("Home", info.groupName)

        // B sees only the core in its group, under the core's key and name, and marks it online.
        val listed = b.manager.groupPeers.value.single()
        assertEquals(core.key, listed.box)
        assertEquals(core.peers.getPeerName(), listed.name)
        assertTrue(listed.online)
        // A taken port gives no server.
        assertNull(b.manager.startServer(core.peers.localPort))
        // The core learned of B through B's hello call.
        assertEquals("Name B", core.peers.store.peer("B/easy").executeAsOne().name)

        // A hi call gives the core's name; an unknown call is refused.
        val connection = b.manager.connect(core.key)!!
        val hi = b.manager.call(connection, PeerRequest("hi"))
        assertEquals(core.peers.getPeerName(), hi.name)
        assertTrue(hi.tv)
        // An unknown request type fails as app.bridge.PeerException.
        try {
            b.manager.call(connection, PeerRequest("nonsense"))
            fail()
        } catch (expected: app.bridge.PeerException) {
        }

        // A device of another group (another home server's) is only offered for pairing.
        val other = HomeServer().start()
        try {
            val c = device("C", from = other)
            c.manager.join()
            core.peers.probePeer("127.0.0.1", c.port, "")
            // The core probes C and lists it only among pending peers, never among group peers.
            assertEquals("C", core.peers.pendingPeers.value.single().deviceId)
            assertFalse(core.peers.groupPeers.value.any { it.box == "C/easy" })
        } finally {
            other.stop()
        }
    }

    @Test
    fun downloadAFileAndStreamARangeThroughTheMediaRoute() = run {
        val core = started()
        val b = device("B")
        b.manager.join()
        core.peers.probePeer("127.0.0.1", b.port, "")
        val root = File(RuntimeEnvironment.getApplication().cacheDir, "rec7").apply { mkdirs() }
        // Each byte depends on its position, so reading from a wrong offset shows up in the
        // comparisons.
        val bytes = ByteArray(300_000) { (it * 31 % 251).toByte() }
        File(root, "show").mkdirs()
        File(root, "show/a.ts").writeBytes(bytes)
        // Only the root named "recording" with id "7" maps to a directory; any other root or id
        // resolves to null.
        b.manager.rootResolver = { name, id -> if (name == "recording" && id == "7") root.path else null }

        val out = ByteArrayOutputStream()
        var progress = 0L
        // Reads 280_000 bytes starting at offset 1_000, so the sink must receive bytes 1000
        // through 280999 and progress must end at 280_000.
        core.peers.downloadFile("B/easy", "recording/7/show/a.ts", 300_000, "", 1_000, 280_000, { progress = it }) { out.write(it) }
        assertArrayEquals(bytes.copyOfRange(1_000, 281_000), out.toByteArray())
        assertEquals(280_000L, progress)

        // A path that leaves the root, and an unknown root, are refused.
        for (path in listOf("recording/7/../secret", "recording/8/show/a.ts")) {
            try {
                core.peers.downloadFile("B/easy", path, 0, "", 0, -1, {}) {}
                fail(path)
            } catch (expected: Exception) {
            }
        }

        // The media route takes the URL-encoded peer key, then the root, id and path; the
        // inclusive range 10-19 gives 206 with exactly 10 bytes.
        val ranged = core.http.get(core.url + "/m/B%2Feasy/recording/7/show/a.ts") { header("Range", "bytes=10-19") }
        assertEquals(206, ranged.status.value)
        assertEquals("bytes 10-19/300000", ranged.headers["Content-Range"])
        assertArrayEquals(bytes.copyOfRange(10, 20), ranged.bodyAsBytes())
        val whole = core.http.get(core.url + "/m/B%2Feasy/recording/7/show/a.ts")
        assertEquals(200, whole.status.value)
        assertEquals(300_000, whole.bodyAsBytes().size)
        // A non-numeric id gives 400, and a peer the core does not know gives 502.
        assertEquals(400, core.http.get(core.url + "/m/B%2Feasy/recording/x/show/a.ts").status.value)
        assertEquals(502, core.http.get(core.url + "/m/C%2Feasy/recording/7/show/a.ts").status.value)
    }

    @Test
    fun joinRequestsAreKeptCappedAndListed() = run {
        val core = started()
        val first = join(core, "request-1")
        assertEquals(200, first.status.value)
        assertEquals("waiting", PeerProtocol.json.decodeFromString(StatusMessage.serializer(), first.bodyAsText()).status)
        // A request can be polled by its id; an unknown id gives 404.
        assertEquals(200, core.http.get(core.url + "/peer/v1/join/request-1").status.value)
        assertEquals(404, core.http.get(core.url + "/peer/v1/join/request-9").status.value)
        assertEquals(400, join(core, "short").status.value)
        assertEquals(200, join(core, "request-2").status.value)
        assertEquals(200, join(core, "request-3").status.value)
        // Three pending requests are the limit; the fourth is refused with 409.
        assertEquals(409, join(core, "request-4").status.value)
        // The UI lists the requests (refreshed as the periodic peer task does).
        core.peers.refreshState()
        // incomingRequests only shows the requests after refreshState has run.
        assertEquals(listOf("request-1", "request-2", "request-3"), core.peers.incomingRequests.value.map { it.id })
        assertEquals("Phone", core.peers.incomingRequests.value.first().name)
    }

    @Test
    fun boxPairingWithTheCodeOnScreenAndItsLockOut() = run {
        val core = started()
        home.pairingCodes["SERVER-1"] = "box-1"
        suspend fun pair(code: String): io.ktor.client.statement.HttpResponse {
            // The cipher and MAC keys come from the code with a fixed salt, so a wrong code yields
            // a MAC the core rejects with 401.
            val (cipherKey, macKey) = deriveKeys(code, "home-easy-pair-v1".encodeToByteArray())
            val iv = Crypto.randomBytes(16)
            val plain = PeerProtocol.json.encodeToString(PairingMessage.serializer(), PairingMessage("code", "SERVER-1"))
            val data = Crypto.crypt(true, cipherKey, iv, plain.encodeToByteArray())
            // The payload is a random 16-byte IV, the ciphertext, and an HMAC over the IV followed
            // by the ciphertext, each Base64-encoded.
            val payload = EncryptedPayload(Base64.encode(iv), Base64.encode(data), Base64.encode(Crypto.hmac(macKey, iv + data)))
            return core.http.post(core.url + "/peer/v1/easy/pair") { setBody(PeerProtocol.json.encodeToString(EncryptedPayload.serializer(), payload)) }
        }
        fun code() = core.peers.store.setting("easy.code").executeAsOneOrNull()
        // No code on screen: nothing to pair with.
        assertEquals(400, pair("4711").status.value)
        // What shows the code on screen writes it.
        core.database.store.put("easy.code", "4711")
        // A correct code pairs the box with the device id that the server maps to "SERVER-1".
        assertEquals("""{"result":"ok"}""", pair("4711").bodyAsText())
        assertEquals("box-1", core.peers.store.setting("home.device").executeAsOneOrNull())
        // Four wrong codes leave the on-screen code in place; the fifth wrong attempt removes it,
        // so no further guesses can match.
        repeat(4) { assertEquals(401, pair("1234").status.value) }
        assertEquals("4711", code())
        assertEquals(401, pair("1234").status.value)
        assertNull(code())
    }

    @Test
    fun infoHelloConfirmAndCallRefuseStrangers() = run {
        val (core, b) = joinedPair()
        val info = PeerProtocol.json.decodeFromString(DeviceInfo.serializer(), core.http.get(core.url + "/peer/v1/info").bodyAsText())
        // peers is 2 here: the core and B.
        assertEquals(16, info.groupHash.length)
        assertEquals(2, info.peers)

        // A pass under another key gets no handshake; a confirm needs the session key.
        suspend fun hello(token: String) = core.http.post(core.url + "/peer/v1/hello") {
            setBody(PeerProtocol.json.encodeToString(Hello.serializer(), Hello(token, Base64.encode(Crypto.generateKeyPair().publicKey), Base64.encode(Crypto.randomBytes(16)))))
        }
        // A malformed pass token is refused with 401.
        assertEquals(401, hello("x.y").status.value)
        // A valid pass gets a session even with a new random key pair. A confirm with a zero MAC
        // fails, and so does a call on the unconfirmed session.
        val welcome = PeerProtocol.json.decodeFromString(Welcome.serializer(), hello(b.manager.loadSession(false)!!.token).bodyAsText())
        val wrong = Confirm(welcome.sessionId, CryptoUtils.encode(ByteArray(32)))
        assertEquals(401, core.http.post(core.url + "/peer/v1/confirm") { setBody(PeerProtocol.json.encodeToString(Confirm.serializer(), wrong)) }.status.value)
        assertEquals(401, core.http.post(core.url + "/peer/v1/call") { header("X-Peer-Session", welcome.sessionId); header("X-Peer-Counter", "1") }.status.value)

        // A replayed call is refused.
        val connection = b.manager.connect(core.key)!!
        val counter = connection.nextCounter()
        val body = connection.cipher.encrypt(true, counter, 0, """{"type":"hi"}""".encodeToByteArray())
        // The same encrypted body and counter are posted twice; the first is accepted, and the
        // repeat is refused because the counter was already used.
        val statuses = List(2) { core.dispatch.post(connection.baseUrl + "/peer/v1/call", body, connection.headers(counter)) {} }
        assertEquals(listOf(200, 401), statuses)
    }

    @Test
    fun remoteCommandsAskFirstAndOtherAppsAreListedApart() = run {
        val (core, b) = joinedPair()
        val play = PeerRequest("remote", remote = RemoteCommand("play", "item-1", sender = "Phone"))
        val toCore = b.manager.connect(core.key)!!
        // Without a give-link, play is answered "ask" each time, and the repeat does not add a
        // second pending request.
        assertEquals("ask", b.manager.call(toCore, play).remote!!.status)
        assertEquals("ask", b.manager.call(toCore, play).remote!!.status)
        val ask = core.peers.remoteRequests.value.single()
        assertEquals("B/easy", ask.key)
        assertEquals(18, ask.req.length)
        assertEquals("ok", b.manager.call(toCore, PeerRequest("remote", remote = RemoteCommand("end"))).remote!!.status)

        // Unknown link names such as "bogus" are dropped when the links are read back.
        core.peers.mustStore().setSetting("link.give.B/easy", "bogus,remote")
        assertEquals(setOf("remote"), core.peers.getGiveLinks("B/easy"))
        val events = ArrayList<RemoteEvent>()
        val collector = core.peers.scope.launch { core.peers.remoteEvents.collect { events.add(it) } }
        // Waits until the collector has subscribed, so the play event below is not emitted before
        // anyone collects it.
        withTimeout(5_000) { while (core.peers.remoteEvents.subscriptionCount.value == 0) delay(10) }
        assertEquals("ok", b.manager.call(toCore, play).remote!!.status)
        assertEquals("ok", b.manager.call(toCore, PeerRequest("remote", remote = RemoteCommand("state"))).remote!!.status)
        withTimeout(5_000) { while (events.isEmpty()) delay(20) }
        collector.cancel()
        // With the link set, play is passed on as one event and the "state" command emits none.
        assertEquals(listOf(RemoteEvent("play", "item-1", null, "Phone", null)), events)

        // A device of the other app in the same group is listed apart and sends no remote commands.
        val z = device("Z", "zap")
        z.manager.join()
        z.manager.probePeer("127.0.0.1", core.peers.localPort, "")
        // Z runs the other app, so it lists the core only among other peers, and a remote call
        // gets no remote answer even with a give-link for Z.
        assertEquals(listOf(core.key), z.manager.otherPeers.value.map { it.box })
        assertTrue(z.manager.groupPeers.value.isEmpty())
        core.peers.mustStore().setSetting("link.give.Z/zap", "remote")
        assertNull(z.manager.call(z.manager.connect(core.key)!!, play).remote)
        core.peers.refreshState()
        assertEquals(listOf("Z/zap"), core.peers.otherPeers.value.map { it.box })
    }

    @Test
    fun theCoreListensOnTheRelayWithItsSignInAndIsReachedThroughIt() = run {
        val core = started()
        val b = device("B", relay = true)
        // The relay lists the core once it listens with its sign-in token.
        withTimeout(20_000) { while (core.key !in b.manager.fetchRelayPeers()) { b.manager.lastRefreshMillis = 0; delay(100) } }
        // B knows the core (say from its pass), but not where it is.
        b.manager.join()
        // B stores the core's key with no address, so syncOnce can only reach the core through the
        // relay, and the listing is marked relayed.
        b.manager.mustStore().upsertPeer(core.key, "", "", 0L, null, null, null, 0L)
        b.manager.syncOnce()
        val listed = b.manager.groupPeers.value.single()
        assertEquals(core.peers.getPeerName(), listed.name)
        assertTrue(listed.online)
        assertTrue(listed.relayed)
        assertEquals(core.peers.getPeerName(), b.manager.call(b.manager.connect(core.key)!!, PeerRequest("hi")).name)
        // The relay is asked at most every 30 s.
        val asked = home.requests.count { it == "GET /relay/v1/peers" }
        b.manager.fetchRelayPeers()
        assertEquals(asked, home.requests.count { it == "GET /relay/v1/peers" })
    }

    @Test
    fun sessionAndKeysFollowThePassKeyAndThePass() = run {
        // Without the pass key set there is no group: no session, no keys, nothing to join.
        val bare = started(testCore(home.url), session = false)
        // Without a group there is no session and no stored public key, and join requests are
        // refused with 400.
        assertNull(bare.peers.loadSession(true))
        assertNull(bare.peers.mustStore().setting("peer.public").executeAsOneOrNull())
        assertEquals(400, join(bare, "request-1").status.value)
        bare.stop()

        // This core is never started; the calls below drive loading of the keys and the pass
        // directly.
        val core = testCore(home).also { cores.add(it) }
        val fetches = { home.requests.count { it == "POST /api/v1/peer/pass" } }
        val keys = core.peers.loadOrCreateKeys()
        // Keys are created once and then reloaded; the public half stays the same between calls.
        assertArrayEquals(keys.second, core.peers.loadOrCreateKeys().second)
        val session = core.peers.loadSession(false)!!
        // The pass is bound to this device's key through the key id of its public half, and
        // getting it took one fetch.
        assertEquals(PeerProtocol.keyId(keys.second), session.info.keyHash)
        assertEquals(1, fetches())
        // A valid stored pass is used without fetching; a forced load fetches again.
        core.peers.loadSession(false)
        assertEquals(1, fetches())
        core.peers.refresh()
        // refresh() fetches again even though the stored pass is still valid.
        assertEquals(2, fetches())
        // A pass that ends within 6 h is fetched again; if the fetch fails the stored one stays.
        home.passLifetime = 3_600_000L
        // A one-hour pass ends within six hours: the forced load fetches it (3), and the normal
        // load fetches again because it is short-lived (4).
        core.peers.loadSession(true)
        core.peers.loadSession(false)
        assertEquals(4, fetches())
        home.stop()
        // With the server stopped the fetch fails, and the stored pass from the last fetch is
        // still returned.
        assertEquals(home.group, core.peers.loadSession(false)!!.info.group)
    }
}
