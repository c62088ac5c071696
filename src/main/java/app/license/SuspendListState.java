/*
 * Keeps the state of an ApiClient.loadList call between calls: a list, the last resumed result and
 * a label counter.
 */
package app.license;

import java.util.ArrayList;

public final class SuspendListState extends q6.c_2 {
    public ArrayList L$0;
    public Object result;
    public int label;
    public final app.license.ApiClient this$0;

    public SuspendListState(app.license.ApiClient $receiver, q6.c_2 $continuation) {
        super($continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object q(Object $result) {
        // Sets the top bit of label, keeping its lower bits, before calling ApiClient.loadList
        // again with this object.
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ApiClient.loadList(this.this$0, this);
    }
}
