package chain

import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for io.ktor.util.pipeline.PipelineContext, whose getContext is final and whose execute
 * is internal; target is the pipeline's context object (the call).
 */
abstract class SuspendStep(@JvmField val target: Any) {
    abstract fun getContext(): CoroutineContext
    abstract fun getValue(): Any
    abstract fun cancel()
    abstract suspend fun resume(input: Any): Any
    abstract suspend fun proceed(): Any
    abstract suspend fun proceedWith(input: Any): Any
}
