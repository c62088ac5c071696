/*
 * Keeps the state of a paused g_2.b call: a Channel, an incoming connection, a read channel and a
 * long. q stores the result, sets the sign bit of r, and calls g_2.b again with this object.
 */
package m5;

import kotlinx.coroutines.channels.Channel;

import io.ktor.utils.io.ByteReadChannel;

public final class c_2 extends q6.c_2 {
    public Channel m;
    public io.ktor.server.cio.backend.ServerIncomingConnection n;
    public ByteReadChannel o;
    public long p;
    public Object q;
    public int r;

    @Override
    public final Object q(Object result) {
        this.q = result;
        r |= 0x80000000;
        return g_2.b(null, 0L, null, this);
    }

    public c_2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
