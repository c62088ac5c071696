/*
 * Abstract Closeable; H simply calls close, which does nothing unless a subclass overrides it.
 */
package io.ktor.network.sockets;

import java.io.Closeable;

/** A ktor-network socket base class; H closes it on the owning job's completion. */
public abstract class j_2 implements Closeable {
    public void H() {
        close();
    }

    @Override
    public void close() {
    }
}
