/*
 * Holds the Buffer of a suspended ChannelOperations.writeData. q stores the resumed value, sets
 * label's sign bit and re-enters writeData with null arguments.
 */
package app.iptv;

public final class WriteContinuation extends q6.c_2 {
    public kotlinx.io.Buffer buffer;
    public Object result;
    public int label;

    public WriteContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChannelOperations.writeData(null, null, this);
    }
}
