/*
 * Carries the read channel, raw source, running total and the start, end, length and read counters
 * of a suspended PipeOperations.transfer. q re-enters transfer with a null channel, so it resumes
 * from these fields.
 */
package app.iptv;

public final class TransferContinuation extends q6.c_2 {
    public io.ktor.utils.io.ByteReadChannel byteChannel;
    public kotlinx.io.RawSource source;
    public long total;
    public int start;
    public int end;
    public int length;
    public int read;
    public Object result;
    public int label;

    public TransferContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PipeOperations.transfer(null, this);
    }
}
