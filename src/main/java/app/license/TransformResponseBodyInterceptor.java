/*
 * invoke returns Unit for any three arguments. The constructor keeps handler and kind as public
 * fields; the completion argument is not stored.
 */
package app.license;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/** The transform-response-body interceptor of TransformResponseBodyHook; it does nothing. */
public final class TransformResponseBodyInterceptor implements Function3 {
    public final Function5 handler;
    public final int kind;

    public TransformResponseBodyInterceptor(Function5 handler, Continuation completion, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}
