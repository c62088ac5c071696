/*
 * A coroutine scope that runs its jobs on the IO dispatcher.
 */
package ea

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The app's scope for background work: IO threads, one failing job does not cancel the others. */
class BackgroundScope : CoroutineScope {
    /**
     * Each instance gets its own SupervisorJob, so cancelling one scope leaves other instances
     * running.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
}
