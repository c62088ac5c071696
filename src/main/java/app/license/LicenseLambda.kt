package app.license

import kotlinx.coroutines.CoroutineScope

/**
 * Adapts a parameterless suspend block to a function taking a scope, which is ignored.
 */
class LicenseLambda(
    private val block: suspend () -> Any?,
    private val variant: Int
) : suspend (CoroutineScope) -> Any? {

    // Both variants run the wrapped block and hand back its result.
    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0 -> block()
        else -> block()
    }
}
