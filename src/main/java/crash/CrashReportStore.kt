package crash

import ea.BackgroundScope
import app.data.AppDatabase
import app.home.HomeClient
import app.license.DeviceProfile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Sends crash reports and keeps the ones that could not be delivered in a local
 * pending list of at most 30 entries.
 */
class CrashReportStore(
    val settings: AppDatabase,
    val sender: HomeClient?,
    val device: DeviceProfile?,
    val clock: () -> Any?,
    val scope: BackgroundScope,
) {
    val json = Json { ignoreUnknownKeys = true; encodeDefaults = false }
    val sendMutex = Mutex()
    /**
     * Insertion-ordered keys of reports already queued; it is touched only while
     * holding saveMutex.
     */
    val pendingKeys = LinkedHashSet<String>()
    val saveMutex = Mutex()

    suspend fun savePending(store: CrashReportStore, report: CrashReport) {
        store.sendMutex.withLock {
            // Appending and trimming keeps the 30 newest reports, dropping the oldest first;
            // holding the lock across read and write stops two saves from losing each other's
            // report.
            val pending = (store.loadPending() + report).takeLast(30)
            store.settings.queries.putSetting(
                "crash.pending",
                store.json.encodeToString(ListSerializer(CrashReport.serializer()), pending),
            )
        }
    }

    suspend fun sendPending(store: CrashReportStore, report: CrashReport): Boolean {
        val client = store.sender ?: return false
        // Any exception while encoding or posting counts as a failed send, as does a missing
        // sender.
        return runCatching {
            client.postReport(store.json.encodeToString(CrashReport.serializer(), report))
        }.isSuccess
    }

    fun loadPending(): List<CrashReport> {
        val raw = settings.queries.observeEasyScope("crash.pending").executeAsOneOrNull() as String?
            ?: return emptyList()
        // Stored data that cannot be decoded yields an empty list, so the next save overwrites it.
        return runCatching {
            json.decodeFromString(ListSerializer(CrashReport.serializer()), raw)
        }.getOrDefault(emptyList())
    }

    companion object {
        /**
         * Case-insensitive match of http, https, rtmp, rtsp and udp URLs, ending at whitespace,
         * quotes, angle brackets or closing brackets.
         */
        val URL_PATTERN =
            Regex("(?i)\\b(?:https?|rtmp|rtsp|udp)://[^\\s\"'<>)\\]]+")
        // Scheme followed by the user-info part ("user:password@") of a URL.
        val CREDENTIALS_PATTERN =
            Regex("^([a-z]+://)[^/@]*@")
        // Stream path with two segments after the stream type.
        val PATH_PATTERN =
            Regex("/(live|movie|series|timeshift)/[^/]+/[^/]+/")
    }
}
