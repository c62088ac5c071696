/*
 * Lets subclasses supply the two suspend-lambda hooks under short names. create hands to m, which
 * must return a new instance bound to the given completion, and invokeSuspend hands to q on each
 * resumption. arity is passed to SuspendLambda unchanged.
 */
package q6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** A suspend lambda; m makes a copy bound to a continuation, q runs its state machine. */
public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation m(Continuation completion);

    public abstract Object q(Object result);

    @Override
    public Continuation create(Continuation completion) {
        return m(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return q(result);
    }
}
