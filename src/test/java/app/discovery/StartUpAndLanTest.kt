/*
 * Runs the start-up tick, LAN discovery and crash reporting under Robolectric, reading NSD and
 * Wi-Fi state from the shadows of the system services. A tick collects one value into a
 * SetupInvoker. The first tick starts the peer server, and a second tick, which finds it
 * listening, registers the NSD service and starts the search. Cores made here are kept in cores so
 * that @After can cancel their coroutine scopes and peer scopes. @After also restores the default
 * uncaught exception handler that core.start() replaces.
 */
package app.discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import app.license.ApiClient
import app.rows
import app.testCore
import app.waitFor
import crash.CrashReport
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNsdManager
import org.robolectric.shadows.ShadowWifiManager
import server.HomeServer
import java.net.InetAddress

/** Background tasks: the start-up tick, the NSD advertisement, LAN discovery and crash reports at start. */
@RunWith(RobolectricTestRunner::class)
class StartUpAndLanTest {

    private val app = RuntimeEnvironment.getApplication()
    private val nsd = app.getSystemService(NsdManager::class.java)
    private val shadowNsd = Shadow.extract<ShadowNsdManager>(nsd)
    /**
     * Read once per test instance, before any core starts, so stop() can put it back after the
     * crash test installs its own.
     */
    private val handler = Thread.getDefaultUncaughtExceptionHandler()
    private val cores = ArrayList<ApiClient>()

    @After
    fun stop() {
        // Cancelling both jobs keeps background work of one test from running into the next.
        for (core in cores) {
            core.scope.coroutineContext[Job]?.cancel()
            core.peers.scope.coroutineContext[Job]?.cancel()
        }
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    /**
     * Without a port the info has no host either, as a freshly found service has; a port above 0
     * makes it a resolved service on the loopback.
     */
    private fun service(name: String, port: Int = 0) = NsdServiceInfo().apply {
        serviceName = name
        serviceType = "_home._tcp"
        if (port > 0) {
            host = InetAddress.getByName("127.0.0.1")
            this.port = port
        }
    }

    /**
     * orEmpty() turns "no resolve started for this service" into an empty list.
     */
    private fun resolving(service: NsdServiceInfo) = shadowNsd.getResolveListeners(service).orEmpty()

    /**
     * A single tick value; runBlocking waits for the collector, and withTimeout bounds it.
     */
    private fun tick(core: ApiClient) = runBlocking { withTimeout(20_000) { flowOf(1L).collect(SetupInvoker(app, core)) } }

    @Test
    fun theStartUpTickAdvertisesThePeerServerAndSearchesTheLan() {
        val core = testCore().also { cores += it }
        tick(core)
        // localPort stays 0 until the peer server has bound, so waitFor polls for the change.
        assertTrue(waitFor { core.peers.localPort != 0 })
        // The next tick finds the server up and starts the search.
        tick(core)
        // Looking up the registration by the device's own peer name and type finds the service it
        // advertised.
        val own = service(core.peers.getPeerName())
        assertTrue(waitFor { shadowNsd.getRegistrationListener(own) != null })
        val registered = shadowNsd.getRegisteredServiceInfo(shadowNsd.getRegistrationListener(own))!!
        assertEquals(core.peers.localPort, registered.port)
        // NSD TXT attributes are byte arrays, hence the String conversion.
        assertEquals("easy", String(registered.attributes["app"]!!))
        // single() proves that the ticks started exactly one search for the type.
        val search = shadowNsd.getDiscoveryListeners("_home._tcp")!!.single()
        // The device's own service is not resolved.
        search.onServiceFound(own)
        assertTrue(resolving(own).isEmpty())
    }

    @Test
    fun lanDiscoveryResolvesOneServiceAtATime() {
        val found = ArrayList<String>()
        // The context constructor builds the LAN side, unlike the server-request constructor used
        // in ServerRequestsTest.
        val lan = ServerDiscovery(app)
        lan.startDiscovery { host, port, name -> found += "$name@$host:$port" }
        // startDiscovery holds one Wi-Fi lock while it searches, as the shadow counts it.
        assertEquals(1, Shadow.extract<ShadowWifiManager>(app.getSystemService(WifiManager::class.java)).activeLockCount)
        val search = shadowNsd.getDiscoveryListeners("_home._tcp")!!.single()
        val (a, b, c) = listOf(service("A"), service("B"), service("C"))
        for (s in listOf(a, b, c)) search.onServiceFound(s)
        // Only the first found service is being resolved; B and C wait.
        assertEquals(1, resolving(a).size)
        assertTrue(resolving(b).isEmpty())
        // A resolved service is reported and the next one is resolved; a failed or portless one is not reported.
        resolving(a).single().onServiceResolved(service("A", 4711))
        // B fails, so it is not reported and C is resolved next.
        resolving(b).single().onResolveFailed(b, NsdManager.FAILURE_INTERNAL_ERROR)
        // service("C") has no port, so this resolved result is dropped.
        resolving(c).single().onServiceResolved(service("C"))
        assertEquals(listOf("A@127.0.0.1:4711"), found)
    }

    @Test
    fun pendingCrashReportsAreSentAtStartAndACrashIsReported() {
        val home = HomeServer().start()
        try {
            val core = testCore(home.url).also { cores += it }
            runBlocking {
                // Two pending reports, with ids 1 and 2, saved before start.
                for (n in 1..2) core.crashReports.savePending(core.crashReports, CrashReport(n.toLong(), "E$n", stack = "at C$n"))
            }
            core.start()
            // The pending list drains to "[]" once both reports have been posted.
            assertTrue(waitFor { core.rows("SELECT value FROM setting WHERE key = 'crash.pending'") == listOf("[]") })
            assertEquals(2, home.requests.count { it == "POST /api/v1/crash" })
            // Calling the installed handler directly stands for a crash on this thread without
            // ending it.
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
            // Asserted without waitFor: the report is already posted when the handler returns.
            assertEquals(3, home.requests.count { it == "POST /api/v1/crash" })
            assertTrue(home.bodies.last(), home.bodies.last().contains("boom"))
        } finally {
            home.stop()
        }
    }
}
