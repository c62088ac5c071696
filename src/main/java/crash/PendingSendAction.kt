/*
 * Records the report key in a set capped at 30 entries. It then posts the report unless the
 * crash.send setting is "0", and saves the report as pending if posting fails.
 */
package crash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class PendingSendAction(
    private val reporter: CrashReportStore,
    private val pending: CrashReport,
    private val reportKey: String,
) : suspend (CoroutineScope) -> Unit {
    private var sent = false
    override suspend fun invoke(scope: CoroutineScope) {
        reporter.saveMutex.withLock {
            val exceeds = reporter.pendingKeys.size >= 30
            sent = if (exceeds) false else reporter.pendingKeys.add(reportKey)
        }
        // A duplicate key, or a set that is already full, skips sending.
        if (!sent) return
        val enabled = reporter.settings.queries
            .observeEasyScope("crash.send").executeAsOneOrNull() != "0"
        if (!enabled) return
        if (!reporter.sendPending(reporter, pending)) reporter.savePending(reporter, pending)
    }
}
