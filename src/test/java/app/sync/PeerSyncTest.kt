/*
 * Runs a second device next to the core against one HomeServer and checks that settings and easy
 * rows flow both ways. The flow is started by a resolved LAN service, by a stored peer address, by
 * paging and by a peer of another app. Each test runs under a 60 second limit, joins the core's
 * group before the device, and polls database values until both sides agree. Teardown stops the
 * core and the devices before the server and restores the default uncaught-exception handler.
 */
package app.sync

import app.TestDevice
import app.discovery.NsdResolveListener
import app.discovery.refreshQuietly
import app.license.ApiClient
import app.license.DispatchFunction
import app.stop
import app.testCore
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.HomeServer

/**
 * Settings sync between the core, made as a run makes it with the home-server stand-in, and another device of the
 * stand-in's group on its own database.
 */
@RunWith(RobolectricTestRunner::class)
class PeerSyncTest {
    private val home = HomeServer().start()
    private val core = testCore(home)
    private val devices = ArrayList<TestDevice>()
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun stop() {
        core.stop()
        for (d in devices) d.stop()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        home.stop()
    }

    private fun <T> run(block: suspend () -> T): T = runBlocking { withTimeout(60_000) { block() } }

    /** Device [id] of the group, joined after the core, its server on a free port. */
    private suspend fun device(id: String, app: String = "easy"): TestDevice {
        // The core joins first; then the device is made, served on its port and joined, so both
        // belong to one group before any sync.
        core.peers.join()
        return TestDevice(core, home, id, app).also { devices.add(it) }.serve().also { it.manager.join() }
    }

    /**
     * The key is spliced into the SQL, so it must not contain a quote.
     */
    private fun ApiClient.setting(key: String) = database.text("SELECT value FROM setting WHERE key = '$key'")
    private fun TestDevice.setting(key: String) = db.text("SELECT value FROM setting WHERE key = '$key'")
    private fun ApiClient.knows(peer: TestDevice) =
        database.queries.upsertPeer(peer.key, "", "", 0L, "127.0.0.1", peer.port.toLong(), null, null)

    private suspend fun waitFor(what: () -> Boolean) {
        // Has no limit of its own; the 60 second timeout in run ends a wait that never succeeds.
        while (!what()) kotlinx.coroutines.delay(100)
    }

    @Test
    fun aServiceResolvedOnTheLanIsProbedAndSynced() = run {
        val b = device("B")
        b.db.queries.putSetting("stream.quality", "hd")
        core.database.queries.putSetting("downloads.wifiOnly", "1")
        val found = NsdServiceInfo().apply {
            serviceName = "Name B"
            host = java.net.InetAddress.getByName("127.0.0.1")
            port = b.port
        }
        // Hands the resolved service to the LAN listener as discovery would. The probe and the
        // sync then run in the background, which is why the test waits afterwards.
        NsdResolveListener(core.lan, DispatchFunction(3, core.peers)).onServiceResolved(found)
        waitFor { core.setting("stream.quality") == "hd" && b.setting("downloads.wifiOnly") == "1" }
        assertEquals(1, b.applied)
        assertEquals("Name B", core.database.text("SELECT name FROM sync_peer WHERE box = 'B/easy'"))
        // Each side records in sync_peer the highest sequence it has seen from the other, which
        // equals the other's latest own item.
        assertEquals(b.db.text("SELECT max(seq) FROM sync_item WHERE origin = 'B/easy'"),
            core.database.text("SELECT seen_seq FROM sync_peer WHERE box = 'B/easy'"))
        assertEquals(core.database.text("SELECT max(seq) FROM sync_item"),
            b.db.text("SELECT seen_seq FROM sync_peer WHERE box = '${core.device.id}/easy'"))
    }

    @Test
    fun theStartedCoreSyncsAKnownPeerBothWays() = run {
        val b = device("B")
        b.db.queries.putSetting("stream.quality", "hd")
        core.database.queries.putSetting("downloads.wifiOnly", "1")
        core.knows(b)
        core.start()
        waitFor { core.setting("stream.quality") == "hd" && b.setting("downloads.wifiOnly") == "1" }
    }

    @Test
    fun theDeviceThatAskedLaterStartsTheSyncAfterBothFetchedTheirPassesAgain() = run {
        val b = device("B")
        core.start()
        // localPort stays 0 until the core's server is listening.
        waitFor { core.peers.localPort != 0 }
        core.peers.refresh()
        b.manager.refresh()
        // B learns the core's address only after both refreshed, so B starts the sync. syncAll
        // finishes both directions before the assertions, so no wait is needed.
        b.db.queries.upsertPeer("${core.device.id}/easy", "", "", 0L, "127.0.0.1", core.peers.localPort.toLong(), null, null)
        b.db.queries.putSetting("stream.quality", "hd")
        core.database.queries.putSetting("downloads.wifiOnly", "1")
        b.manager.syncAll()
        assertEquals("hd", core.setting("stream.quality"))
        assertEquals("1", b.setting("downloads.wifiOnly"))
    }

    @Test
    fun syncAllPagesThroughManyChangesAndStartsFromTheSeenSequence() = run {
        val b = device("B")
        b.db.transaction {
            // 600 changes are more than a 500-item page, so the sync has to page.
            for (n in 1L..600L) b.db.queries.upsertEasy("easy", "k$n", "v$n", n)
        }
        core.knows(b)
        core.peers.syncAll()
        assertEquals("600", core.database.text("SELECT count(*) FROM easy"))
        // The 600 rows and B's standard profile.
        assertEquals("601", core.database.text("SELECT seen_seq FROM sync_peer WHERE box = 'B/easy'"))

        // B gives k1 a newer stamp and the core changes k2 only locally. After the next sync, k1
        // takes B's value, k2 keeps the core's, and seen_seq moves to B's new maximum.
        b.db.queries.upsertEasy("easy", "k1", "again", 700)
        core.database.queries.upsertEasy("easy", "k2", "mine", 1)
        // The search helpers' quiet refresh runs the same sync.
        refreshQuietly(core)
        assertEquals("again", core.database.text("SELECT value FROM easy WHERE key = 'k1'"))
        assertEquals("mine", core.database.text("SELECT value FROM easy WHERE key = 'k2'"))
        assertEquals(b.db.text("SELECT max(seq) FROM sync_item WHERE origin = 'B/easy'"),
            core.database.text("SELECT seen_seq FROM sync_peer WHERE box = 'B/easy'"))
    }

    @Test
    fun aPeerOfAnotherAppOnlySharesTheEasyScopes() = run {
        // Z runs app "zap". Only easy-prefixed scopes such as easycmd and easynow cross over; the
        // setting scope stays on each side.
        val z = device("Z", "zap")
        z.db.queries.putSetting("stream.quality", "hd")
        z.db.queries.upsertEasy("easycmd", "play", "ch:1", 5)
        core.database.queries.putSetting("downloads.wifiOnly", "1")
        core.database.queries.upsertEasy("easynow", "state", "idle", 6)

        // The probe returns after the exchange is done, so the assertions need no wait.
        core.peers.probePeer("127.0.0.1", z.port, "")

        assertEquals("ch:1", core.database.text("SELECT value FROM easy WHERE scope = 'easycmd'"))
        assertNull(core.setting("stream.quality"))
        assertEquals("idle", z.db.text("SELECT value FROM easy WHERE scope = 'easynow'"))
        assertNull(z.setting("downloads.wifiOnly"))
    }
}
