/*
 * Keeps the suspended state of ClientRequest.load between resumptions in its fields.
 */
package app.license;

import java.util.ArrayList;

public final class LoadContinuation extends q6.c_2 {
    public long endTime;
    public ArrayList items;
    public int label;
    public kotlin.jvm.internal.Ref.LongRef mutex;
    public final app.discovery.ClientRequest repository;
    public Object result;
    public long startTime;

    public LoadContinuation(app.discovery.ClientRequest repository, q6.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters load with this
        // object and placeholder arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(0L, null, null, this);
    }
}
