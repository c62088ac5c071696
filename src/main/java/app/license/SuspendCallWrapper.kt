package app.license

import app.home.HomeClient
import kotlinx.coroutines.Job

/**
 * Führt je nach Art eine aufgeschobene Aktion aus: Lizenzdetails laden
 * oder auf das Ende eines Jobs warten.
 */
class SuspendCallWrapper(val kind: Int, val target: Any) {
    suspend operator fun invoke(): Any? {
        // Kind 0 needs a HomeClient target and any other kind a JobSupport, otherwise the cast
        // throws.
        if (kind == 0) {
            return (target as HomeClient).fetchLicenseDetails()
        } else {
            val v = target as Job
            v.join()
            return Unit
        }
    }
}
