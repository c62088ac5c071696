package io.ktor.network.sockets;

/** Stand-in for a ktor-network socket implementation. */
public final class k_2 extends j_2 {
}
