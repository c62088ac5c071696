/*
 * Keeps the state of a StoreClient.updateRecording call between calls: a long, two strings, a
 * StoreItem, a StoreRecord, the last result and a label counter.
 */
package app.license;

import app.store.StoreClient;

public final class SuspendRecordingState extends q6.c_2 {
    public long J$0;
    public String L$0;
    public StoreItem L$1;
    public StoreRecord L$2;
    public String L$3;
    public Object result;
    public int label;
    public final app.store.StoreClient this$0;

    public SuspendRecordingState(app.store.StoreClient $receiver, q6.c_2 $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Stores the result and sets label's top bit, then calls updateRecording again with 0L,
        // two nulls and this object.
        return this.this$0.updateRecording(0L, null, null, this);
    }
}
