/*
 * Runs a suspending block to completion on the calling thread, for Java callers that cannot
 * suspend.
 */
package coroutines;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** runBlocking without a context; an interrupt of the waiting thread ends it with an error. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Object runBlocking(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            // Sets the thread's interrupt flag again before the unchecked rethrow, so code further
            // up the stack can still see the interrupt.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
