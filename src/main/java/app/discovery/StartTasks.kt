/*
 * Start-up launch blocks and the flow that tells Dart about new box commands. RetryCoroutine runs
 * pollForever or watchUpdates, SearchCoroutine runs refreshQuietly, and none of them keeps its
 * completion argument. DueCommandPoller and UpdateCollector both end in ActionEvents.post, which
 * emits Unit on a shared flow exposed read-only as eventChannel.
 */
package app.discovery

import android.content.Context
import app.license.ApiClient
import app.license.HomeModel
import app.license.RecordLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Launch blocks of the start-up loops: (Context, ApiClient) polls, (ApiClient, Context) watches. */
class RetryCoroutine private constructor(
    private val context: Context,
    private val model: ApiClient,
    private val poll: Boolean,
) : suspend (CoroutineScope) -> Unit {

    constructor(context: Context, model: ApiClient, completion: Any?) : this(context, model, true)

    constructor(model: ApiClient, context: Context, completion: Any?) : this(context, model, false)

    override suspend fun invoke(scope: CoroutineScope) {
        if (poll) pollForever(context, model) else watchUpdates(model, context)
    }
}

/** One look at the easy commands: when the command due now changes, the UI is told. */
object DueCommandPoller {
    /**
     * Volatile, so each poll reads the value stored by the last one even when it runs on another
     * thread.
     */
    @Volatile
    private var lastDue: Any? = null

    suspend fun poll(context: Context, model: HomeModel) {
        val due = model.fetch(RecordLoader(model, null, 1))
        // The check uses equals, and lastDue starts null, so the first poll posts whenever it
        // fetches a non-null value.
        if (due != lastDue) {
            lastDue = due
            ActionEvents.post()
        }
    }
}

/** Each event from another device (a remote command) is passed on to Dart as an action. */
class UpdateCollector(private val context: Context, private val model: HomeModel) : FlowCollector<Any?> {
    /**
     * The emitted value is ignored; each emission counts as one action.
     */
    override suspend fun emit(value: Any?) {
        ActionEvents.post()
    }
}

/** The "action" events for Dart: one Unit per new command for the box. */
object ActionEvents {
    /**
     * There is no replay and 16 spare slots: with no collectors an event is dropped, and when a
     * collector is more than 16 events behind, tryEmit fails.
     */
    private val events = MutableSharedFlow<Unit>(extraBufferCapacity = 16)

    @JvmField
    val eventChannel: SharedFlow<Unit> = events

    @JvmStatic
    fun post() {
        events.tryEmit(Unit)
    }
}

/** Launch block kind 2: after the "now playing" state is saved, syncs it with the peers quietly. */
class SearchCoroutine(private val model: ApiClient, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    /**
     * kind is kept but not read; every instance runs refreshQuietly.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        refreshQuietly(model)
    }
}
