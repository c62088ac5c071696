/*
 * Refreshes two m3u sources that share one provider URL and checks each GET's path and User-Agent
 * header. The playlist names its guide through url-tvg, so each refresh makes a list request and
 * then a guide request, four in all. Source "Eigen" has its own agent, and both of its requests
 * carry it. "Leer" has a blank agent, so both of its requests fall back to the app's own.
 */
package app.download

import app.testCore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.XtreamProvider

/** The GET requests of app/download (HeaderRequestLambda, DownloadStep) as a source refresh makes them: its user agent or the app's. */
@RunWith(RobolectricTestRunner::class)
class DownloadHeadersTest {

    private val provider = XtreamProvider().start()

    @After
    fun stop() = provider.stop()

    @Test
    fun aSourceIsLoadedWithItsUserAgentElseTheAppsOwn() {
        provider.playlist = "#EXTM3U url-tvg=\"${provider.url}/xmltv.php?username=user&password=pass\"\n#EXTINF:-1,Eins\nhttp://h/1.ts\n"
        val core = testCore()
        val url = provider.url + "/get.php?username=user&password=pass"
        core.database.queries.insertSource("Eigen", "m3u", url, null, null, null, "Box/2", 1L)
        // An agent of a single space counts as none.
        core.database.queries.insertSource("Leer", "m3u", url, null, null, null, " ", 1L)
        // The sources are refreshed one after another in id order, which fixes the order of the
        // requests asserted below.
        runBlocking { withTimeout(20_000) { for (id in 1L..2L) core.updateSource(id) {} } }
        // The list and its guide of each source.
        assertEquals(listOf("/get.php", "/xmltv.php", "/get.php", "/xmltv.php"), provider.requests.map { it.substringBefore('?') })
        assertEquals(listOf("Box/2", "Box/2", "Zap/0.1.0", "Zap/0.1.0"), provider.userAgents)
    }
}
