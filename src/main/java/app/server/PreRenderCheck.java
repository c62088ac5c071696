/*
 * Implements a one-argument function whose invoke ignores the event and returns Unit at once. Of
 * the constructor arguments, only kind is stored.
 */
package app.server;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The start-event handlers of Ktor's default transformation checks; it does nothing. */
public final class PreRenderCheck implements Function1 {
    public final int kind;

    public PreRenderCheck(int arity, Continuation completion, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        return Unit.INSTANCE;
    }
}
