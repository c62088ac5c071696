/*
 * Fits Ktor's three-argument interceptor slot. Its constructor keeps only kind and drops arity and
 * completion. invoke ignores all three arguments and returns Unit.
 */
package app.license;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** The receive-transformation interceptor lambda of Ktor's server engine; it does nothing. */
public final class ConfigurableTransform implements Function3 {
    public final int kind;

    public ConfigurableTransform(int arity, Continuation completion, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}
