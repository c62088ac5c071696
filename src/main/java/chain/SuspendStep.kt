/*
 * Declares the operations a pipeline step needs: reading the context and current value,
 * cancelling, and suspending calls to resume, proceed, or proceed with a new value.
 */
package chain

import kotlin.coroutines.CoroutineContext

/**
 * The app's io.ktor.util.pipeline.PipelineContext (Ktor's getContext is final and its execute
 * internal); target is the pipeline's context object (the call).
 */
abstract class SuspendStep(@JvmField val target: Any) {
    abstract fun getContext(): CoroutineContext
    abstract fun getValue(): Any
    abstract fun cancel()
    abstract suspend fun resume(input: Any): Any
    abstract suspend fun proceed(): Any
    abstract suspend fun proceedWith(input: Any): Any
}
