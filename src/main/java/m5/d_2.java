/*
 * Holds a Channel and a ByteChannel for a paused g_2.c call. q saves the result, sets the sign bit
 * of p, and calls g_2.c again with this object.
 */
package m5;

import kotlinx.coroutines.channels.Channel;

public final class d_2 extends q6.c_2 {
    public Channel m;
    public io.ktor.utils.io.ByteChannel n;
    public Object o;
    public int p;

    @Override
    public final Object q(Object result) {
        this.o = result;
        p |= 0x80000000;
        return g_2.c(null, null, this);
    }

    public d_2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
