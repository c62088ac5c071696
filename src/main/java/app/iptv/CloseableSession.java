package app.iptv;

import java.io.Closeable;

public final class CloseableSession implements Closeable {
    public final CloseableSession2 channel;
    public final g5.c_2 cursor;
    public final e5.w_2 source;
    public final CharSequence prefix;
    public final CharSequence suffix;

    /**
     * All arguments but channel are null-checked; channel must be non-null for close to work.
     */
    public CloseableSession(e5.w_2 source, CharSequence prefix, CharSequence suffix, CloseableSession2 channel, g5.c_2 cursor) {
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
        // Cursor first, then channel. If e throws, the channel is left unreleased.
        this.cursor.e();
        this.channel.release();
    }
}
