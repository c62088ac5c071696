package io.ktor.network.sockets;

/** A ktor-network socket implementation. */
public final class k_2 extends j_2 {
}
