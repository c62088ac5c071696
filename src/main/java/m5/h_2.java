package m5;

import a7.l_2;

import io.ktor.utils.io.j0_2;
import io.ktor.utils.io.t_2;

import java.net.SocketAddress;

import z9.a0_2;
import z9.q_2;

/**
 * Bundles one connection's input and output channels, local and remote addresses and config. d
 * returns the context given at construction. p is not set here.
 */
public final class h_2 implements a0_2 {
    public l_2 p;
    public final o6.h_2 j;
    public final t_2 k;
    public final j0_2 l;
    public final SocketAddress m;
    public final SocketAddress n;
    public final q_2 o;

    public h_2(o6.h_2 context, t_2 input, j0_2 output, SocketAddress localAddress, SocketAddress remoteAddress, q_2 config) {
        this.j = context;
        this.k = input;
        this.l = output;
        this.m = localAddress;
        this.n = remoteAddress;
        this.o = config;
    }

    @Override
    public final o6.h_2 d() {
        return j;
    }
}
