/*
 * Buffers results and passes each full batch to the store function; finish() also passes on a
 * partial batch.
 */
package app.license;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** Collects parsed results and hands them to the store in batches; finish() hands over the rest. */
public final class ResultCollector {
    public final int batchSize;
    public final Function1 store;
    public ArrayList batch = new ArrayList();
    /**
     * Counts every result collected; finish() leaves it unchanged.
     */
    public long count;

    public ResultCollector(int batchSize, Function1 store) {
        this.batchSize = batchSize;
        this.store = store;
    }

    public final void collect(Object result) {
        batch.add(result);
        count++;
        // With batchSize 100, the 100th collect hands over a batch of 100; a batchSize of 1 or
        // less flushes on every call.
        if (batch.size() >= batchSize) {
            finish();
        }
    }

    public final void finish() {
        if (!batch.isEmpty()) {
            // The list is swapped out before store runs, so store keeps the whole list while later
            // collects fill a new one.
            ArrayList full = batch;
            batch = new ArrayList();
            store.invoke(full);
        }
    }
}
