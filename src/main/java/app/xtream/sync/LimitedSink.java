/*
 * Appends written bytes to a ByteBuilder supplied by the caller. Mode 0 also caps the total size,
 * while other modes append without a limit.
 */
package app.xtream.sync;

import app.license.DataException;

import b4.ByteBuilder;

import i7.Localizer;

import n3.ByteSink;

public final class LimitedSink implements ByteSink {

    public final int mode;

    public final ByteBuilder buffer;

    public LimitedSink(ByteBuilder byteBuilder, int i) {
        this.mode = i;
        this.buffer = byteBuilder;
    }

    @Override // n3.ByteSink
    public final void write(byte[] data, int offset, int length) {
        try {
            switch (this.mode) {
                case 0:
                    ByteBuilder byteBuilder = this.buffer;
                    // Lists are limited to 64 MiB
                    if (byteBuilder.size + length > 67108864) {
                        throw new DataException(6, Localizer.localize("Die Liste unter der Adresse ist zu groß."), null);
                    }
                    byteBuilder.append(data, offset, length);
                    return;
                case 1:
                    this.buffer.append(data, offset, length);
                    return;
                default:
                    this.buffer.append(data, offset, length);
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
