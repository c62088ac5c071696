/*
 * Checks that the core object is built only once and that the scheduler, started twice, settles
 * recordings left in the recording state. The scheduler test polls the database until no row is
 * still recording, giving up after 20 seconds.
 */
package app.sync

import app.discovery.ActivityProvider
import app.discovery.AppBootstrap
import app.license.ApiClient
import com.junqee.media.easy.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Background tasks that run here: the core's start-up and the recording scheduler. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTasksTest {

    @Test
    fun theCoreIsMadeOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val core = ActivityProvider(activity, 0).d() as ApiClient
        assertSame(core, ActivityProvider(activity, 0).d())
        assertSame(core, AppBootstrap.repository)
    }

    @Test
    fun theSchedulerSettlesRecordingsCutOffByTheEndOfTheApp() {
        val core = ApiClient(RuntimeEnvironment.getApplication())
        for ((id, state, bytes) in listOf(Triple(1, "recording", 10), Triple(2, "recording", 0), Triple(3, "done", 5))) {
            core.database.exec(
                "INSERT INTO recording (id, channel_key, channel_name, title, started_at, path, parts, bytes, state, profile_id) " +
                    "VALUES ($id, 'ch', 'Eins', 'Film', 1, '/rec/$id', 1, $bytes, '$state', 1)"
            )
        }
        core.scheduler.start()
        // A repeated start must not change the outcome; the end states are checked as they would
        // be after one start.
        core.scheduler.start()
        val end = System.currentTimeMillis() + 20_000
        while (core.database.text("SELECT count(*) FROM recording WHERE state = 'recording'") != "0") {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
        // Row 1 with 10 bytes ends done, row 2 with 0 bytes ends failed, and row 3 was already
        // done.
        assertEquals(listOf("done", "failed", "done"), core.database.texts("SELECT state FROM recording ORDER BY id"))
    }
}
