/*
 * Wraps another ByteSink so that every write and finish reaches the delegate first, and the buffer
 * list is then handed to StoreClient.flush along with count, progress, sourceId and kind. During
 * writes that hand-off happens only once the buffer has reached 2000 entries. This class never
 * adds to the buffer itself; it only checks its size.
 */
package app.license;

import n3.ByteSink;
import app.store.StoreClient;
import java.util.ArrayList;

public final class BatchingOutputStream implements ByteSink {
    public final ByteSink delegate;
    public final java.util.ArrayList<String> buffer;
    public final app.store.StoreClient store;
    public final kotlin.jvm.internal.Ref.LongRef count;
    public final kotlin.jvm.functions.Function1 progress;
    public final long sourceId;
    public final long kind;

    public BatchingOutputStream(ByteSink delegate, java.util.ArrayList<String> buffer, app.store.StoreClient store, kotlin.jvm.internal.Ref.LongRef count, kotlin.jvm.functions.Function1 progress, long sourceId, long kind) {
        this.delegate = delegate;
        this.buffer = buffer;
        this.store = store;
        this.count = count;
        this.progress = progress;
        this.sourceId = sourceId;
        this.kind = kind;
    }

    @Override
    public void finish() {
        this.delegate.finish();
        // Runs whatever the buffer size, so a last batch below 2000 entries is still passed to
        // flush, and only after the delegate has been finished.
        app.store.StoreClient.flush(this.buffer, this.store, this.count, this.progress, this.sourceId, this.kind);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        this.delegate.write(bytes, offset, length);
        // Flush once the buffer holds 2000 entries.
        if (this.buffer.size() >= 2000) {
            app.store.StoreClient.flush(this.buffer, this.store, this.count, this.progress, this.sourceId, this.kind);
        }
    }
}
