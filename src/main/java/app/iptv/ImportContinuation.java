/*
 * Carries the buffer, writer scope, write channel, offset and count across suspensions of
 * ChannelOperations.importData. q re-enters importData with null and zero arguments, so on
 * resumption it must read its inputs from these fields.
 */
package app.iptv;

import io.ktor.utils.io.WriterScope;

public final class ImportContinuation extends q6.c_2 {
    public kotlinx.io.Buffer buffer;
    public WriterScope writer;
    public io.ktor.utils.io.ByteWriteChannel channel;
    public long offset;
    public long count;
    public Object result;
    public int label;

    public ImportContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChannelOperations.importData(null, null, null, null, 0L, this);
    }
}
