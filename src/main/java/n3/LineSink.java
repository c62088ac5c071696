/*
 * Splits a byte stream into lines on '\n'. A partial line is buffered across write calls, and each
 * line is decoded as UTF-8 only once complete, so split multi-byte characters survive.
 */
package n3;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

/** Turns UTF-8 bytes into lines (without "\n" or "\r\n") and hands each to the callback. */
public final class LineSink implements ByteSink {
    public final Function1 callback;
    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

    public LineSink(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void write(byte[] data, int offset, int length) {
        int start = offset;
        int end = offset + length;
        for (int i = offset; i < end; i++) {
            if (data[i] == '\n') {
                // Only the bytes before the newline are copied, and start then skips past it. A
                // chunk "a\nb" emits "a" and keeps "b" for later.
                line.write(data, start, i - start);
                emit();
                start = i + 1;
            }
        }
        // Whatever follows the last newline waits in line for the next write or for close.
        line.write(data, start, end - start);
    }

    @Override
    public void close() {
        // An empty pending line is not emitted, so input ending in "\n" yields no extra empty
        // line.
        if (line.size() > 0) {
            emit();
        }
    }

    private void emit() {
        String text = new String(line.toByteArray(), StandardCharsets.UTF_8);
        line.reset();
        if (text.endsWith("\r")) {
            text = text.substring(0, text.length() - 1);
        }
        callback.invoke(text);
    }
}
