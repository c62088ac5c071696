/*
 * Bundles the Dart-facing callbacks with the core ApiClient, and takes the database and podcast
 * dependencies from that client. A non-null setup launches two ServiceStartJob jobs, kinds 0 and
 * 1, in scope; the one-argument constructor passes null, so it starts none. The load methods fetch
 * through the client with RecordLoader kinds 2 and 1.
 */
package app.discovery

import app.data.AppDatabase
import app.license.ApiClient
import app.license.PodcastSyncDeps
import app.license.RecordLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The host API the Dart side talks to (ResultDispatcher runs its methods); it also sends the
 * change and action events to Dart while [scope] lives.
 */
class ClientRequest(
    /** Host method 0: "is TV". */
    @JvmField val isTv: () -> Boolean,
    /** The default host method (click sound). */
    @JvmField val playClick: () -> Any?,
    @JvmField val client: ApiClient,
    @JvmField val setup: EasyEvents?,
    @JvmField val scope: CoroutineScope,
) {
    /** The import and EPG context of the core (no Dart side, so no events are sent). */
    constructor(client: ApiClient) : this({ false }, { null }, client, null, client.scope)

    @JvmField val database: AppDatabase = client.database

    /** What the podcast part of a source import needs. */
    @JvmField val podcastInfo: PodcastSyncDeps = PodcastSyncDeps(client.scope, client.database)

    init {
        // Runs after the property initializers above, so the launched jobs see database and
        // podcastInfo already set.
        if (setup != null) startEvents()
    }

    private fun startEvents() {
        // Both jobs are children of scope, so cancelling that scope cancels them.
        scope.launch { ServiceStartJob(this@ClientRequest, 0).run() }
        scope.launch { ServiceStartJob(this@ClientRequest, 1).run() }
    }

    /** Watch progress by key: key → [positionMs, durationMs, watched]. */
    suspend fun loadMap(): Map<*, *> = client.fetch(RecordLoader(client, null, 2)) as Map<*, *>

    /** The easy command that is due now, or null. */
    suspend fun loadRecord(): Any? = client.fetch(RecordLoader(client, null, 1))

    /** Called only by LoadContinuation when it resumes; not supported, it always throws. */
    suspend fun load(start: Long, items: ArrayList<Any?>?, mutex: kotlin.jvm.internal.Ref.LongRef?): Any? =
        throw UnsupportedOperationException("load")

    /** Tells the UI to load again. */
    suspend fun refresh() {
        // Each call raises counter by one from its current value; for example, 4 becomes 5.
        client.counter.value = client.counter.value + 1
    }
}
