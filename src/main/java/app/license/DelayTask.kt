/*
 * Suspends for a caller-given number of milliseconds: invoke builds a copy whose delay is the
 * passed value, runs it and returns Unit.
 */
package app.license

import kotlinx.coroutines.delay

class DelayTask(val kind: Int, private val label: Any?, private val delayMillis: Long) {
    suspend operator fun invoke(value: Any?, continuation: Any?): Any? {
        return create(value, continuation).invokeSuspend(Unit)
    }

    private fun create(value: Any?, continuation: Any?): DelayTask {
        // The value must be a Number, or the cast throws; it is truncated to a Long.
        return DelayTask(kind, label, (value as Number).toLong())
    }

    private suspend fun invokeSuspend(o: Any?): Any? {
        delay(delayMillis)
        return Unit
    }
}
