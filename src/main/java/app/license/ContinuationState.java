/*
 * Holds the saved values and resume point of a suspended authorize call on ServerDiscovery, in the
 * Kotlin coroutine style: the L$ and I$ fields keep locals across suspension, and label records
 * the step reached.
 */
package app.license;

import app.discovery.ServerDiscovery;
import java.io.Serializable;

public final class ContinuationState extends q6.c_2 {
    public String L$0;
    public String L$1;
    public Long L$2;
    public kotlin.jvm.functions.Function2 L$3;
    public kotlin.jvm.internal.Ref.ObjectRef L$4;
    public Serializable L$5;
    public kotlin.jvm.internal.Ref.ObjectRef L$6;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int label;
    public Object result;
    public final ServerDiscovery discovery;

    public ContinuationState(ServerDiscovery serverDiscovery, q6.c_2 continuation) {
        super(continuation);
        this.discovery = serverDiscovery;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit marks this state as being resumed, while the lower bits still hold the step
        // to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.discovery.authorize(null, null, null, this);
    }
}
