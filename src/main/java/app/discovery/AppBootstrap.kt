/*
 * Process-wide start-up state: a scope whose jobs run on the default dispatcher, and the process
 * start time, read once when the object is first loaded. It also holds the ApiClient factory and
 * the step that runs on each change tick, which starts the client before asking its peers to
 * discover again.
 */
package app.discovery

import android.content.Context
import android.os.SystemClock
import app.license.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Holds the one core object and the scope of the start-up jobs (ActivityProvider variant 0). */
object AppBootstrap {

    /** The core object, made once by ActivityProvider under this object's lock. */
    @JvmField
    var repository: ApiClient? = null

    /**
     * SupervisorJob keeps one failed start-up job from cancelling the other jobs in this scope.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Process start as SystemClock.elapsedRealtime(). */
    @JvmField
    val startTimeMillis: Long = SystemClock.elapsedRealtime()

    @JvmStatic
    fun createApiClient(context: Context): ApiClient = ApiClient(context)

    /** Runs on each change tick: starts what is not running yet and looks for peers again. */
    @JvmStatic
    suspend fun checkAndLaunch(context: Context, api: ApiClient) {
        api.start()
        api.peers.maybeStartDiscovery()
    }
}
