/*
 * Bundles one connection's coroutine context, its input and output byte channels, its local and
 * remote socket addresses, and a CompletableDeferred as an a0_2. d returns the stored context.
 */
package m5;

import kotlin.jvm.functions.Function0;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteWriteChannel;

import java.net.SocketAddress;

import z9.a0_2;
import kotlinx.coroutines.CompletableDeferred;

public final class h_2 implements a0_2 {
    /**
     * p is the only mutable field and the constructor does not set it, so it stays null until
     * assigned.
     */
    public Function0 p;
    public final kotlin.coroutines.CoroutineContext j;
    public final ByteReadChannel k;
    public final ByteWriteChannel l;
    public final SocketAddress m;
    public final SocketAddress n;
    public final CompletableDeferred o;

    public h_2(kotlin.coroutines.CoroutineContext context, ByteReadChannel input, ByteWriteChannel output, SocketAddress localAddress, SocketAddress remoteAddress, CompletableDeferred config) {
        this.j = context;
        this.k = input;
        this.l = output;
        this.m = localAddress;
        this.n = remoteAddress;
        this.o = config;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext d() {
        return j;
    }
}
