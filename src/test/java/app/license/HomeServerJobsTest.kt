/*
 * Tests two jobs that fetch from a locally started HomeServer: DramaListLoader, which loads a
 * per-language radio-drama list from /sources/dramas-<lang>, and PodcastDirectory's browse call.
 * Each test builds an ApiClient with app.testCore pointed at the server and puts canned replies in
 * the server's mutable fields (dramas, directory, directoryStatus). It then checks both the parsed
 * result and what the server logged in requests, browseBodies and lastAuthorization.
 */
package app.license

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.HomeServer

/** Jobs served by the app's home server: the radio-drama list and the podcast directory. */
@RunWith(RobolectricTestRunner::class)
class HomeServerJobsTest {

    private val home = HomeServer().start()

    @After
    fun stop() = home.stop()

    /**
     * Each call gives a new client on the server's base URL with a trailing slash, so tests that
     * change the store share one client through a local val.
     */
    private fun core(): ApiClient = app.testCore(home.url + "/")

    /**
     * Keeps only the drama-list requests from the server log, so other requests the client makes
     * do not disturb the exact-list assertions.
     */
    private fun dramaRequests() = home.requests.filter { it.contains("/sources/") }

    private fun drama(title: String, feed: String, category: String? = null) =
        """{"feed":"$feed","title":"$title"${category?.let { ",\"category\":\"$it\"" } ?: ""}}"""

    @Test
    fun loadsTheRadioDramaListOfALanguage() = runBlocking {
        // The list is served under "en" while the loader is asked for "EN", and the asserted path
        // is dramas-en, so the language is lower-cased before the request; the unknown category
        // "nope" is expected to come back as "mixed".
        home.dramas["en"] = """{"items":[${drama("Tale", "https://a.test/tale.xml", "nope")}]}"""
        val list = withTimeout(10_000) { DramaListLoader(core())("EN") }!!
        assertEquals(listOf("GET /sources/dramas-en"), dramaRequests())
        assertEquals("https://a.test/tale.xml", list.single().url)
        assertEquals("mixed", list.single().category)
    }

    @Test
    fun dramaListRules() = runBlocking {
        val core = core()
        // A missing list falls back to the German one; items without http feed or title are dropped.
        home.dramas["de"] = """{"items":[${drama("Eins", "http://a.test/1")},${drama(" ", "http://a.test/2")},""" +
            """${drama("Drei", "ftp://a.test/3")}]}"""
        // Of the three German items, the blank title and the ftp feed are dropped, leaving only
        // "Eins", and the asserted log shows the fr request made first.
        assertEquals(listOf("Eins"), withTimeout(10_000) { DramaListLoader(core)("fr") }!!.map { it.title })
        assertEquals(listOf("GET /sources/dramas-fr", "GET /sources/dramas-de"), dramaRequests())
        // The German list is not asked twice; its failure is the error.
        home.dramas.remove("de")
        // Clears the log so the next assertion sees only the requests of the "DE" call.
        home.requests.clear()
        assertTrue(runCatching { DramaListLoader(core)("DE") }.exceptionOrNull() is DataException)
        assertEquals(listOf("GET /sources/dramas-de"), dramaRequests())
        // An unreadable list is an error (code 4) without the fallback.
        home.dramas["it"] = "{oops"
        assertTrue(runCatching { DramaListLoader(core)("it") }.exceptionOrNull() is DataException)
        // No server set: no list.
        core.database.store.put("server.url", " ")
        // A whitespace-only setting counts as no server, and the loader returns null instead of
        // throwing.
        assertNull(DramaListLoader(core)("de"))
    }

    /** The directory on the core's request service (bearer token from the sign-in). */
    private fun directory(core: ApiClient) = PodcastDirectory(core.discovery!!)

    @Test
    fun browsesThePodcastDirectory() = runBlocking {
        val core = core()
        // total is 7 while only one item is sent, so page.total is the server's reported count,
        // not the size of items.
        home.directory = """{"total":7,"items":[{"id":3,"title":"Pod","feed":"https://a.test/f.xml","lang":"de"}]}"""
        val page = withTimeout(10_000) { directory(core).fetchBrowse("news", "de", null, 60) }
        assertEquals(7L, page.total)
        assertEquals("https://a.test/f.xml", (page.items.single() as Series).feed)
        // The request must carry exactly the Authorization header the home client builds.
        assertEquals(core.homeClient!!.getAuthHeader(), home.lastAuthorization)
        // The body is passed as the assertion message, so a failing check prints what was actually
        // sent.
        assertTrue(home.browseBodies.single(), home.browseBodies.single().contains("\"category\":\"news\""))
        assertTrue(home.browseBodies.single().contains("\"offset\":60"))
    }

    @Test
    fun directoryErrors() = runBlocking {
        val core = core()
        // A body that is not JSON is reported as DeviceUnreachableException, not as a parse error.
        home.directory = "<html>"
        assertTrue(runCatching { directory(core).fetchBrowse(null, null, null, 0) }.exceptionOrNull()
            is DeviceUnreachableException)
        home.directoryStatus = 429
        assertTrue(runCatching { directory(core).fetchBrowse(null, null, null, 0) }.exceptionOrNull()
            is BusyServerException)
        // Status 500 must give a ServerException that is not the busy kind, which 429 gives.
        home.directoryStatus = 500
        val failure = runCatching { directory(core).fetchBrowse(null, null, null, 0) }.exceptionOrNull()
        assertTrue(failure is ServerException && failure !is BusyServerException)
    }
}
