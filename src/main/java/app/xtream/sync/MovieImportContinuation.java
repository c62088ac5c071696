/*
 * Saves the value given to q in result, sets the sign bit of resumeState, and calls invokeSafely
 * on DispatchHolder again with this object, which carries the state to continue from.
 */
package app.xtream.sync;

import app.bridge.DispatchHolder;

public final class MovieImportContinuation extends q6.c_2 {
    public Object result;
    public int resumeState;
    public final DispatchHolder this$0;

    public MovieImportContinuation(DispatchHolder dispatchHolder, q6.c_2 continuation) {
        super(continuation);
        this.this$0 = dispatchHolder;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.invokeSafely(null, this);
    }
}
