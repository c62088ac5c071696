package app.iptv;

/**
 * Keeps both channels, buffer, segment and pending values between suspensions so pipe can pick up
 * at the saved label.
 */
public final class PipeContinuation extends q6.c_2 {
    public io.ktor.utils.io.j0_2 channel;
    public io.ktor.utils.io.t_2 byteChannel;
    public Object value;
    public a7.u_2 pending;
    public ia.a_2 buffer;
    public ia.h_2 segment;
    public a7.u_2 holder;
    public int size;
    public Object result;
    public int label;

    public PipeContinuation(o6.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PipeOperations.pipe(null, null, this);
    }
}
