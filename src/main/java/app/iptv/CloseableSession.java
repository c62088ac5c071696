/*
 * Bundles an HTTP method, two character sequences and two releasable resources, and as a Closeable
 * releases the CharArrayBuilder and the CloseableSession2 when closed, so it fits
 * try-with-resources.
 */
package app.iptv;

import java.io.Closeable;

public final class CloseableSession implements Closeable {
    public final CloseableSession2 channel;
    public final io.ktor.http.cio.internals.CharArrayBuilder cursor;
    public final io.ktor.http.HttpMethod source;
    public final CharSequence prefix;
    public final CharSequence suffix;

    public CloseableSession(io.ktor.http.HttpMethod source, CharSequence prefix, CharSequence suffix, CloseableSession2 channel, io.ktor.http.cio.internals.CharArrayBuilder cursor) {
        // The getClass calls throw NullPointerException for a null source, prefix, suffix or
        // cursor. channel is stored without such a check.
        source.getClass();
        prefix.getClass();
        suffix.getClass();
        cursor.getClass();
        this.channel = channel;
        this.cursor = cursor;
        this.source = source;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public final void close() {
        // Cursor first, then channel. If release throws, the channel is left unreleased.
        this.cursor.release();
        this.channel.release();
    }
}
