/*
 * Subclasses put their state machine in q. invokeSuspend, which the coroutine machinery calls on
 * each resumption with the result or failure, hands straight to it.
 */
package q6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The frame of a suspend function; q resumes its state machine. */
public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object q(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return q(result);
    }
}
