/*
 * Holds the locals of a suspended PipeOperations.copy call: both channels, a pending error,
 * offset, count and the state label. q re-enters copy with null channels, so copy resumes from
 * these fields.
 */
package app.iptv;

public final class CopyContinuation extends q6.c_2 {
    public io.ktor.utils.io.ByteReadChannel byteChannel;
    public io.ktor.utils.io.ByteWriteChannel channel;
    public Throwable error;
    public long offset;
    public long count;
    public Object result;
    public int label;

    public CopyContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PipeOperations.copy(null, null, this);
    }
}
