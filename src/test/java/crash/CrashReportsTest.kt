/*
 * Tests CrashReportStore through an ApiClient on the Robolectric application. send runs
 * PendingSendAction for one report, and the store keeps the report pending when it cannot be sent.
 * report(n) builds a report with time n and a single stack frame C<n>, so reports with different n
 * differ and two reports with the same n are duplicates.
 */
package crash

import app.license.ApiClient
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Crash reports on the core's CrashReportStore: kept while they cannot be sent, deduplicated, at most 30. */
@RunWith(RobolectricTestRunner::class)
class CrashReportsTest {
    private val api = ApiClient(RuntimeEnvironment.getApplication())
    private val store = api.crashReports

    private fun report(n: Int, message: String = "boom") =
        CrashReport.of(IllegalStateException(message).also { it.stackTrace = arrayOf(StackTraceElement("C$n", "m", "F", n)) }, n.toLong(), "1", "dev")

    private fun send(report: CrashReport) = runBlocking {
        // The action runs in the runBlocking scope; the timeout stops a hung send from blocking
        // the test.
        withTimeout(20_000) { PendingSendAction(store, report, report.key).invoke(this) }
    }

    @Test
    fun aReportThatCannotBeSentIsKeptPending() {
        send(report(1))
        assertEquals(listOf(1L), store.loadPending().map { it.time })
    }

    @Test
    fun dedupeCapSkipAndRedaction() {
        send(report(1))
        send(report(1))
        assertEquals(1, store.loadPending().size)
        // After 40 distinct reports, 30 are kept, and the expected times 1 to 30 show that the
        // oldest stay while later ones are not stored.
        for (n in 2..40) send(report(n))
        val kept = store.loadPending()
        assertEquals(30, kept.size)
        assertEquals((1L..30L).toList(), kept.map { it.time })

        // A crash.pending value that is not JSON reads as no pending reports rather than an error.
        api.database.queries.putSetting("crash.pending", "not json")
        assertTrue(store.loadPending().isEmpty())
        // With crash.send set to 0, a second store on the same database keeps nothing for report
        // 99.
        api.database.queries.putSetting("crash.send", "0")
        val other = CrashReportStore(api.database, api.homeClient, api.device, { api.clock.now() }, ea.BackgroundScope())
        runBlocking { PendingSendAction(other, report(99), report(99).key).invoke(this) }
        assertTrue(other.loadPending().isEmpty())

        // The user info in the URL and the two path segments after live are masked; the stack is
        // expected not to contain the secret either.
        val redacted = report(5, "open http://user:pw@tv.example/live/me/secret/7.ts failed")
        assertEquals("open http://tv.example/live/…/…/7.ts failed", redacted.message)
        assertFalse(redacted.stack.contains("secret"))
    }
}
