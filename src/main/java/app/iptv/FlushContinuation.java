/*
 * Keeps the read channel and state label across a suspension of PipeOperations.flush. q re-enters
 * flush with a null channel argument, so the state comes from these fields.
 */
package app.iptv;

public final class FlushContinuation extends q6.c_2 {
    public io.ktor.utils.io.ByteReadChannel byteChannel;
    public Object result;
    public int label;

    public FlushContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PipeOperations.flush(null, this);
    }
}
