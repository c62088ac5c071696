package w4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stand-in for HttpCallValidator's compiled set-up handler (records expectSuccess); it does nothing. */
public final class o_2 implements Function2 {
    public final boolean expectSuccess;

    public o_2(boolean expectSuccess, Continuation completion) {
        this.expectSuccess = expectSuccess;
    }

    @Override
    public final Object invoke(Object request, Object completion) {
        return Unit.INSTANCE;
    }
}
