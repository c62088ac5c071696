/*
 * MARKER is a compile-time constant 0, so Java callers get it inlined.
 */
package app.store;

/** The constructor reference of SourceRow; only its marker is read. */
public final class AllSourcesFactory {
    public static final int MARKER = 0;
}
