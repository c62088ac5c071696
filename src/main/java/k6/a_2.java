/*
 * Static Java access to Kotlin's lazy factory and to the check that throws on a failed Result.
 */
package k6;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/** Lazy values and the result check that opens each invokeSuspend. */
public final class a_2 {
    private a_2() {
    }

    /** A lazy value made by the initializer with the given thread safety. */
    public static Lazy c(LazyThreadSafetyMode mode, Function0 initializer) {
        // SYNCHRONIZED runs the initializer at most once across threads; NONE skips locking and
        // suits use from a single thread.
        return LazyKt.lazy(mode, initializer);
    }

    /** Throws the exception of a failed result; any other value passes. */
    public static void e(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
