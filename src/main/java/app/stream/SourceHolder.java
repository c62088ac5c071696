/*
 * Plain mutable state shared by the code that reads from the wrapped source: a fresh Buffer, the
 * source and owner fixed at construction, and a close token and cause that are set later.
 */
package app.stream;

import io.ktor.utils.io.CloseToken;

import kotlinx.io.Buffer;
import kotlinx.io.RawSource;

/**
 * The state of Ktor's RawSourceChannel (io.ktor.utils.io.jvm.javaio; private there): the
 * read buffer, the wrapped source, the owning job and the close token.
 */
public final class SourceHolder {
    /** The token of a normal close (ktor-io's own CLOSED is internal). */
    public static final Object CLOSED = new CloseToken(null);

    public final Buffer buffer = new Buffer();
    public final RawSource reader;
    public final Owner owner;
    public Object closedToken;
    public Throwable cause;

    public SourceHolder(RawSource reader, Owner owner) {
        this.reader = reader;
        this.owner = owner;
    }

    /**
     * Returns the stored cause, which stays null until some code assigns it.
     */
    public final Throwable closeCause() {
        return this.cause;
    }

    /** The job that finishes once the source is drained. */
    public interface Owner {
        void finish();
    }
}
