/*
 * Maps stored recording rows into Recording objects and closes out rows left in the recording
 * state once their job is gone. loadRecordings copies the active IDs under the mutex and then
 * selects every row through toRecording. For each row still marked as running without an active
 * job, it writes a localized error and the current clock time. It then notifies listeners of the
 * recording table and selects again. The companion's toRecording2 lets row mappers call the
 * private mapper, passing 0 for createdAt.
 */
package app.recording

import app.license.DispatchFunction
import app.license.HomeLoader
import app.license.LambdaAdapter
import app.license.Progress
import app.license.Recording
import app.license.RecordingState
import ea.BackgroundScope
import app.data.AppDatabase
import i7.Localization
import app.bridge.DispatchHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ta.StreamRecorder

class RecordingRepository(
    @JvmField val database: AppDatabase,
    scope: DispatchHolder,
    private val clock: () -> Long,
    dispatcher: BackgroundScope,
    coroutineScope: (Any?, Any?) -> Any?,
    progressThrottler: HomeLoader,
    nowProvider: DispatchFunction,
    lambdaAdapter: LambdaAdapter,
) {
    private val recorder = StreamRecorder(scope, clock, coroutineScope)
    /**
     * Keys are the recording IDs treated as live jobs; loadRecordings reads them only while
     * holding mutex.
     */
    private val activeRecordingIds = HashMap<Long, Any>()
    private val mutex = Mutex()

    private val _activeRecordings = MutableStateFlow(emptyList<Recording>())

    private fun toRecording(
        id: Long,
        channelId: String,
        channelName: String,
        logo: String?,
        title: String,
        subtitle: String?,
        description: String?,
        startedAt: Long,
        stopAt: Long?,
        endedAt: Long?,
        filePath: String,
        segmentCount: Long,
        bytes: Long,
        state: String,
        error: String?,
        createdAt: Long,
        progressStart: Long?,
        progressEnd: Long?,
        progressFlag: Long?,
    ): Recording {
        // With no dot, both the base name and the path are the whole string, and the extension
        // falls back to "ts".
        val baseName = filePath.substringBeforeLast('.')
        val extension = filePath.substringAfterLast('.', "ts")
        // Segmented recordings are stored as "<name>-<n>.<ext>" next to the first file
        val files = if (extension != "m3u8") {
            (1..segmentCount.toInt()).map { index ->
                if (index == 1) filePath else "$baseName-$index.$extension"
            }
        } else {
            // A playlist is one file however many segments it has, and it is listed only once
            // segmentCount is positive.
            listOfNotNull(if (segmentCount <= 0L) null else filePath)
        }
        // Unknown or outdated state strings map to FAILED rather than throwing.
        val recordingState = RecordingState.entries.firstOrNull { it.dbValue == state } ?: RecordingState.FAILED
        // Progress needs both bounds; a flag of null or any value other than 1 reads as false.
        val progress = if (progressStart != null && progressEnd != null) {
            Progress(progressStart, progressEnd, progressFlag == 1L)
        } else {
            null
        }
        return Recording(
            id,
            channelId,
            channelName,
            logo,
            title,
            subtitle,
            description,
            startedAt,
            stopAt,
            endedAt,
            files,
            bytes,
            recordingState,
            error,
            progress,
        )
    }

    suspend fun loadRecordings(): List<Recording> {
        // The IDs are copied so the lock is released before the database work starts.
        val activeIds = mutex.withLock { activeRecordingIds.keys.toSet() }
        val queries = database.recordingQueries
        val recordings = queries.selectAll(::toRecording).executeAsList()
        // Recordings still marked as running without an active job were cut off when the app ended
        val interrupted = recordings.filter { it.state == RecordingState.RECORDING && it.recordingId !in activeIds }
        if (interrupted.isEmpty()) {
            return recordings
        }
        for (recording in interrupted) {
            val error = Localization.localize("Die App wurde w\u00e4hrend der Aufnahme beendet.")
            // Each interrupted row gets its own clock reading.
            val endedAt = clock()
            val id = recording.recordingId
            queries.driver.execute(
                -1817127667,
                "UPDATE recording SET state = CASE WHEN bytes > 0 THEN 'done' ELSE 'failed' END, error = ?,\n    ended_at = coalesce(ended_at, ?)\nWHERE id = ? AND state = 'recording'",
                3,
            ) {
                bindString(0, error)
                bindLong(1, endedAt)
                bindLong(2, id)
            }
            // Emitting the "recording" table makes observers of that table re-run their queries.
            queries.notifyQueries(-1817127667) { emit -> emit("recording") }
        }
        // The rows are selected again so the caller sees the updated states and end times instead
        // of the stale first read.
        return queries.selectAll(::toRecording).executeAsList()
    }

    companion object {
        /** [toRecording] for the row mappers, without the unused profile column. */
        @JvmStatic
        fun toRecording2(
            repository: RecordingRepository, id: Long, channelKey: String, channelName: String, logo: String?, title: String,
            subtitle: String?, description: String?, startedAt: Long, stopAt: Long?, endedAt: Long?, path: String, parts: Long,
            bytes: Long, state: String, error: String?, positionMs: Long?, durationMs: Long?, watched: Long?,
        ): Recording = repository.toRecording(
            id, channelKey, channelName, logo, title, subtitle, description, startedAt, stopAt, endedAt, path, parts, bytes, state,
            error, 0L, positionMs, durationMs, watched,
        )

        private val extensions = listOf("ts", "mp3", "aac", "ogg", "flac")
    }
}
