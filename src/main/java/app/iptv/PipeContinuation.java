/*
 * Stores the locals PipeOperations.pipe needs across a suspension: both channels, a value, two
 * IntRef counters, the current buffer and segment, a size and the state label. q records the
 * resumed result and re-enters pipe with null channels, relying on these fields.
 */
package app.iptv;

public final class PipeContinuation extends q6.c_2 {
    public io.ktor.utils.io.ByteWriteChannel channel;
    public io.ktor.utils.io.ByteReadChannel byteChannel;
    public Object value;
    public kotlin.jvm.internal.Ref.IntRef pending;
    public kotlinx.io.Buffer buffer;
    public kotlinx.io.Segment segment;
    public kotlin.jvm.internal.Ref.IntRef holder;
    public int size;
    public Object result;
    public int label;

    public PipeContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PipeOperations.pipe(null, null, this);
    }
}
