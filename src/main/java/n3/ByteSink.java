/*
 * Callers pass body slices in arrival order, then end the stream once. An implementation that
 * buffers flushes what remains in close.
 */
package n3;

/**
 * Push-parser byte sink: a download writes its body chunk by chunk, then finishes. close() and
 * finish() both end the stream; finish() defaults to close().
 */
public interface ByteSink {

    void write(byte[] data, int offset, int length);

    default void close() {
    }

    default void finish() {
        close();
    }
}
