/*
 * Provides static entry points that forward to kotlinx.coroutines. s starts a coroutine in the
 * given scope and replaces a null context or start with the library defaults. c creates a new
 * scope from a context.
 */
package z9;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Coroutine builders, handing on to kotlinx.coroutines. */
public final class c0_2 {
    private c0_2() {
    }

    /** launch; a null context or start means the default. */
    public static Job s(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // EmptyCoroutineContext adds nothing, so the coroutine runs on the scope's own context; a
        // null start becomes CoroutineStart.DEFAULT, which schedules the coroutine at once.
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, start != null ? start : CoroutineStart.DEFAULT, block);
    }

    public static CoroutineScope c(CoroutineContext context) {
        // The library's CoroutineScope factory adds a Job when the context has none, so the new
        // scope can always be cancelled as a whole.
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
