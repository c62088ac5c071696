/*
 * Runs suspending steps in order over one shared value. The index names the next step, and -1
 * means finished or cancelled.
 */
package chain

import kotlin.coroutines.CoroutineContext

class SuspendChain(
    parent: Any,
    val steps: List<suspend SuspendStep.(Any) -> Unit>,
    private var value: Any,
    private val context: CoroutineContext
) : SuspendStep(parent) {
    var index = 0

    override fun getContext(): CoroutineContext = context
    override fun getValue(): Any = value

    override fun cancel() { index = -1 }

    override suspend fun resume(input: Any): Any {
        index = 0; value = input
        return proceed()
    }

    override suspend fun proceed(): Any {
        if (index < 0) return value
        if (index >= steps.size) { index = -1; return value }
        return runSteps()
    }

    override suspend fun proceedWith(input: Any): Any {
        value = input
        return proceed()
    }

    suspend fun runSteps(): Any {
        while (index != -1 && index < steps.size) {
            // The index moves before the step runs, so a step that calls proceed continues from
            // the next step. A cancel sets -1 and ends the outer loop.
            val idx = index++
            steps[idx].invoke(this, value)
        }
        if (index >= steps.size) { index = -1 }
        return value
    }
}
