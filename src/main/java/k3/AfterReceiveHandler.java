/*
 * A three-argument function that returns Unit for any arguments. It stores only the kind it was
 * built with and does not keep the continuation.
 */
package k3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** A client plugin's after-receive handler; it does nothing. */
public final class AfterReceiveHandler implements Function3 {
    public final int kind;

    public AfterReceiveHandler(int kind, Continuation completion) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}
