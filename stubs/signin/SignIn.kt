// Stand-in for the sign-in service (not available here): signs an installation in and hands out its token,
// "<installation id>.<sign-in number>"; the HomeServer stand-in tells devices apart by the installation id in it.
package signin

import java.util.concurrent.atomic.AtomicInteger

/** Signs in the installation [installation] names; gives its current token, a new one when asked (true). */
class SignIn(private val installation: () -> String) : suspend (Boolean) -> String? {
    private val signIns = AtomicInteger()
    @Volatile private var token: String? = null

    override suspend fun invoke(refresh: Boolean): String =
        token?.takeUnless { refresh } ?: "${installation()}.${signIns.incrementAndGet()}".also { token = it }
}
