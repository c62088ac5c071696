/*
 * Implements a three-argument function that keeps the handler and kind it was built with. When
 * invoked, it ignores every argument, never calls handler, and returns Unit.INSTANCE. The
 * continuation and flag are dropped.
 */
package o5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** SetupRequest's interceptor lambda; it does nothing. */
public final class u_2 implements Function3 {
    public final Function2 handler;
    public final int kind;

    public u_2(Function2 handler, Continuation completion, int kind, boolean flag) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}
