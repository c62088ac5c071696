/*
 * Resumption state for ChannelOperations.readData, holding the CharArrayBuilder in use. q saves
 * the delivered value, sets label's sign bit and re-enters readData with a null first argument.
 */
package app.iptv;

public final class ReadContinuation extends q6.c_2 {
    public io.ktor.http.cio.internals.CharArrayBuilder builder;
    public Object result;
    public int label;

    public ReadContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChannelOperations.readData(null, this);
    }
}
