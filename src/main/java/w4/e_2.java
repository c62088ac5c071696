/*
 * Stores only its kind; invoke ignores all three arguments and returns Unit, and the Continuation
 * passed when it is built is not kept.
 */
package w4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** One of the client plugins' hook handlers; it does nothing. */
public final class e_2 implements Function3 {
    public final int kind;

    public e_2(int kind, Continuation completion) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}
