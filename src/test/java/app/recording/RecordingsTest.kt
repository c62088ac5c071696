/*
 * Checks two things. Loading recordings settles rows still marked as recording and expands segment
 * paths. A folder lookup returns the parent directory of a recording's or a download's path. Rows
 * are written straight through the SQL driver, so the tests depend on the table columns rather
 * than on repository inserts.
 */
package app.recording

import app.license.RecordingState
import app.license.SwitchFunction
import app.rows
import app.testCore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recordings list (RecordingRepository.loadRecordings) and the folder of a recording or download. */
@RunWith(RobolectricTestRunner::class)
class RecordingsTest {

    private val core = testCore()

    /**
     * Both id and started_at take the id. The final 7 is the number of bound parameters, and the
     * binder indices below count from 0.
     */
    private fun record(id: Long, path: String, parts: Long, bytes: Long, state: String, endedAt: Long?) =
        core.database.queries.driver.execute(null, "INSERT INTO recording (id, channel_key, channel_name, title, started_at, " +
            "ended_at, path, parts, bytes, state, profile_id) VALUES (?, 'k', 'Kanal', 'Titel', ?, ?, ?, ?, ?, ?, 1)", 7) {
            bindLong(0, id); bindLong(1, id); bindLong(2, endedAt); bindString(3, path); bindLong(4, parts)
            bindLong(5, bytes); bindString(6, state)
        }

    @Test
    fun recordingsLeftRunningAreSettled() {
        record(1, "/rec/a.ts", 3, 500, "recording", null)
        // A playlist with zero parts and zero bytes that is still "recording" but already has an
        // end of 77.
        record(2, "/rec/b.m3u8", 0, 0, "recording", 77)
        record(3, "/rec/c.ts", 1, 10, "done", 5)
        val list = runBlocking { core.recordingRepository.loadRecordings() }
        assertEquals(listOf(3L, 2L, 1L), list.map { it.recordingId })
        assertEquals(listOf(RecordingState.DONE, RecordingState.FAILED, RecordingState.DONE), list.map { it.state })
        // Parts of a segmented recording; a playlist with no segments has no file yet.
        assertEquals(listOf("/rec/a.ts", "/rec/a-2.ts", "/rec/a-3.ts"), list[2].paths)
        assertEquals(emptyList<String>(), list[1].paths)
        // The settled rows keep an existing end and get the error; a finished row is untouched.
        assertEquals(listOf(true, true, false), list.map { it.error != null }.reversed())
        assertEquals(77L, list[1].endedAt)
        assertEquals(5L, list[0].endedAt)
        // Only id 1 had no end; settling gave it one above 1000, while ids 2 and 3 keep 77 and 5.
        assertEquals(1, core.rows("SELECT id FROM recording WHERE ended_at > 1000").size)
    }

    @Test
    fun folderOfARecordingOrDownload() {
        // The path sits one folder below /rec, so the expected folder is /rec/sub rather than
        // /rec.
        record(4, "/rec/sub/d.ts", 1, 1, "done", 9)
        core.database.queries.driver.execute(null, "INSERT INTO download (id, key, kind, title, url, dir, path, bytes, state, " +
            "added_at, profile_id) VALUES (8, 'm', 'movie', 'Film', 'http://v/f.mp4', '/dl', '/dl/filme/f.mp4', 9, 'done', 1, 1)", 0)
        val folder = SwitchFunction(2, core, app.license.ApiClient::class.java, "rootOf", "rootOf(Ljava/lang/String;J)Ljava/lang/String;", 0, 0, 0)
        assertEquals("/rec/sub", folder.E("recording", 4L))
        assertEquals("/dl/filme", folder.E("download", 8L))
        assertNull(folder.E("recording", 99L))
        assertNull(folder.E("other", 4L))
    }
}
