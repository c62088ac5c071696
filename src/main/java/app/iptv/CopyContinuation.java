package app.iptv;

/**
 * Resume state for copy: both channels, any error, offset and count survive each suspension.
 */
public final class CopyContinuation extends q6.c_2 {
    public io.ktor.utils.io.t_2 byteChannel;
    public io.ktor.utils.io.j0_2 channel;
    public Throwable error;
    public long offset;
    public long count;
    public Object result;
    public int label;

    public CopyContinuation(o6.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PipeOperations.copy(null, null, this);
    }
}
