/*
 * Implements a three-argument function whose invoke ignores its arguments and returns Unit at
 * once, so installing it adds no check. Of the constructor arguments, only kind is stored.
 */
package app.server;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** The interceptor lambdas of Ktor's default transformation checks; it does nothing. */
public final class PostRenderCheck implements Function3 {
    public final int kind;

    public PostRenderCheck(int arity, Continuation completion, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}
