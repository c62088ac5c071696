/*
 * A sink that either discards every write (mode 0, shared as IGNORE) or fails every write with
 * AudioStreamException (any other mode).
 */
package app.xtream.sync;

import n3.ByteSink;

import app.download.AudioStreamException;

public final class GuardSink implements ByteSink {

    public static final GuardSink IGNORE = new GuardSink(0);

    public final int mode;

    public GuardSink(int i) {
        this.mode = i;
    }

    @Override // n3.ByteSink
    public final void write(byte[] data, int offset, int length) {
        try {
            // The exception is raised inside the try so that it leaves through rethrow unchanged.
            switch (this.mode) {
                case 0:
                    return;
                default:
                    throw new AudioStreamException();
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
