/*
 * Keeps one boolean fixed at construction; invoke returns Unit without reading the request, and
 * the Continuation given to the constructor is not stored.
 */
package w4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** HttpCallValidator's set-up request handler: it records expectSuccess and does nothing else. */
public final class ValidatorSetupHandler implements Function2 {
    public final boolean expectSuccess;

    public ValidatorSetupHandler(boolean expectSuccess, Continuation completion) {
        this.expectSuccess = expectSuccess;
    }

    @Override
    public final Object invoke(Object request, Object completion) {
        return Unit.INSTANCE;
    }
}
