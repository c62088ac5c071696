/*
 * Tests the Xtream account import against the local XtreamProvider. Its canned JSON answers, one
 * per action, are set when the field is created. importsAnAccountAsASource runs a full source
 * update and reads the stored rows. loginRulesAndFailedLists calls DispatchHolder.fetchLiveData
 * directly and changes provider.status and provider.failing between calls, so each call sees the
 * state set just before it.
 */
package app.xtream.auth

import app.license.DataException
import app.rows
import app.testCore
import app.xtream.login.XtreamLogin
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.XtreamProvider

/** The import of an Xtream Codes account: login, then the live, VOD and series lists. */
@RunWith(RobolectricTestRunner::class)
class XtreamImportTest {

    /**
     * Live streams include one in category 9, which has no category entry, and one without
     * stream_id. Series include one without series_id. The expected rows show that entries without
     * an id are dropped.
     */
    private val provider = XtreamProvider().start().apply {
        lists["get_live_categories"] = """[{"category_id":"1","category_name":"Nachrichten"}]"""
        lists["get_live_streams"] = """[{"stream_id":101,"name":"Tagesschau","category_id":"1","epg_channel_id":"ts.de"},""" +
            """{"stream_id":102,"name":"Irgendwo","category_id":"9"},{"name":"Ohne Id"}]"""
        lists["get_vod_categories"] = """[{"category_id":"5","category_name":"Filme"}]"""
        lists["get_vod_streams"] = """[{"stream_id":7,"name":"Film","category_id":"5","container_extension":"mkv"}]"""
        lists["get_series_categories"] = """[]"""
        lists["get_series"] = """[{"series_id":3,"name":"Serie","releaseDate":"2019-05-01"},{"name":"Ohne Id"}]"""
    }

    @After
    fun stop() = provider.stop()

    @Test
    fun importsAnAccountAsASource() {
        val core = testCore()
        // Credentials go into the username and password columns; the expected stream URLs rebuild
        // them as /live/user/pass/<id>.m3u8 on the account's base URL.
        core.database.queries.insertSource("Konto", "xtream", provider.url + "/", "user", "pass", null, null, 1L)
        runBlocking { withTimeout(20_000) { core.updateSource(1L) {} } }
        assertEquals(listOf("-"), core.rows("SELECT last_error FROM source"))
        assertEquals(listOf("Tagesschau;${provider.url}/live/user/pass/101.m3u8", "Irgendwo;${provider.url}/live/user/pass/102.m3u8"),
            core.rows("SELECT name, url FROM stream ORDER BY position"))
        // Category 9 is missing from get_live_categories, so that stream falls back to Ohne
        // Gruppe.
        assertEquals(listOf("Nachrichten", "Ohne Gruppe"), core.rows("SELECT group_title FROM stream ORDER BY position"))
        // The file extension comes from container_extension (mkv) and the group from category 5.
        assertEquals(listOf("Film;Filme;${provider.url}/movie/user/pass/7.mkv"), core.rows("SELECT name, group_title, url FROM movie"))
        // get_series_categories is empty, so the series has no group; the year 2019 comes from
        // releaseDate 2019-05-01.
        assertEquals(listOf("Serie;Ohne Gruppe;2019"), core.rows("SELECT name, group_title, year FROM series"))
    }

    /**
     * A progress callback that ignores its arguments; the 10-second timeout bounds each fetch.
     */
    private fun fetch(login: XtreamLogin = XtreamLogin(provider.url, "user", "pass")) =
        runBlocking { withTimeout(10_000) { app.bridge.DispatchHolder().fetchLiveData(login, z6.g_2 { _, _ -> Unit }) } }

    @Test
    fun loginRulesAndFailedLists() {
        // A rejected login, an inactive account, and a server that is no Xtream server are errors.
        val wrong = runCatching { fetch(XtreamLogin(provider.url, "user", "nope")) }.exceptionOrNull()
        // The message checks use the app's German texts: Anmeldung for a rejected login, and the
        // server's status word for an inactive account.
        assertTrue(wrong is DataException && wrong.message!!.contains("Anmeldung"))
        provider.status = "Expired"
        val expired = runCatching { fetch() }.exceptionOrNull()
        assertTrue(expired is DataException && expired.message!!.contains("Expired"))
        // Resetting the status lets the remaining fetches log in again.
        provider.status = "active"
        val notXtream = runCatching { fetch(XtreamLogin(provider.url + "/nowhere", "user", "pass")) }.exceptionOrNull()
        // Any failure will do here; the exception text serves as the assertion message.
        assertTrue(notXtream.toString(), notXtream != null)
        // A failed movie or series list leaves that list empty; the live list stays.
        provider.failing += listOf("get_vod_streams", "get_series_categories")
        val content = fetch()
        // Two of the three live entries remain; the one without stream_id is dropped.
        assertEquals(2, content.streams.size)
        assertEquals(0, content.movies.size + content.series.size)
        // A failed live list fails the import.
        provider.failing += "get_live_streams"
        assertTrue(runCatching { fetch() }.isFailure)
    }
}
