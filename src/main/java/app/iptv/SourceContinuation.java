/*
 * Resumption state for the owner's ChannelPump.pump, with error carrying a pending Throwable
 * across the suspension. q saves the resumed value, sets label's sign bit and calls pump again.
 */
package app.iptv;

public final class SourceContinuation extends q6.c_2 {
    public Throwable error;
    public Object result;
    public int label;
    public final ChannelPump owner;

    public SourceContinuation(ChannelPump owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pump(this);
    }
}
