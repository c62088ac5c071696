/*
 * Checks ServerDiscovery.fetch against a HomeServer that accepts one Authorization value and
 * records the headers of each license-details request. In the first test, a token lambda returns
 * "old" unless asked to refresh, so the request goes out with "old", is refused, gets one refresh
 * to "new" and succeeds. The core's own discovery, whose token is never accepted, then fails after
 * exactly two attempts. The second test expects a plain-http, non-loopback server to be refused
 * before sending, and an unreachable loopback port to give ServerException.
 */
package app.discovery

import app.license.ServerException
import app.net.HttpTransport
import app.profiles.ProfileStore
import app.license.SessionStore
import app.settings.Settings
import app.testCore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.HomeServer

/** The app server's requests (ServerDiscovery fetch / sendAuthorized / send): token, headers, one retry on 401. */
@RunWith(RobolectricTestRunner::class)
class ServerRequestsTest {

    private val home = HomeServer().start()
    private val path = "/api/v1/license/details"

    @After
    fun stop() = home.stop()

    @Test
    fun aRefusedTokenIsRefreshedOnceThenTheRequestFails() = runBlocking {
        val core = testCore(home.url + "/")
        home.licenseDetails = """{"state":"trial"}"""
        // Any other Authorization value is answered with 401.
        home.acceptedAuthorization = "Bearer new"
        // A token refreshed after a 401 is sent once more, with the profile and version headers.
        val asked = ArrayList<Boolean>()
        // The Settings lambda answers only "server.url"; every other key reads as null.
        val server = ServerDiscovery(HttpTransport(core.dispatch), Settings { key -> if (key == "server.url") home.url else null },
            SessionStore(), ProfileStore(core.database), { refresh -> asked += refresh; if (refresh) "new" else "old" })
        assertEquals("""{"state":"trial"}""", withTimeout(10_000) { server.fetch(path, "{}", 3L) })
        // One plain request and then exactly one refresh, with no second refresh because the retry
        // succeeded.
        assertEquals(listOf(false, true), asked)
        // Each recorded entry joins the Authorization value, the profile id 3 passed to fetch and
        // the app version with '|'.
        assertEquals(listOf("Bearer old|3|1.0.0", "Bearer new|3|1.0.0"), home.detailHeaders)
        // The core's sign-in token is refused again after its refresh: the second 401 fails the request.
        home.detailHeaders.clear()
        // A null profile argument; the core's token lambda is used.
        val refused = runCatching { withTimeout(10_000) { core.discovery!!.fetch(path, "{}", null) } }.exceptionOrNull()
        assertTrue(refused.toString(), refused is ServerException)
        // The first attempt plus the single retry, and no third request.
        assertEquals(2, home.detailHeaders.size)
    }

    @Test
    fun tokensGoOnlyToHttpsOrTheLoopback() = runBlocking {
        // Plain http to a host other than the loopback.
        val core = testCore("http://example.test")
        val refused = runCatching { withTimeout(10_000) { core.discovery!!.fetch(path, "{}", null) } }.exceptionOrNull()
        // The token rule fails as IllegalStateException before any request is made, unlike the
        // ServerException of a network or status failure.
        assertTrue(refused.toString(), refused is IllegalStateException)
        // An unreachable server is a ServerException.
        val gone = ServerDiscovery(HttpTransport(core.dispatch), Settings { "http://127.0.0.1:1" }, SessionStore(),
            ProfileStore(core.database), { "tok" })
        val failure = runCatching { withTimeout(10_000) { gone.fetch(path, "{}", null) } }.exceptionOrNull()
        assertTrue(failure.toString(), failure is ServerException)
    }
}
