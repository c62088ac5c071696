/*
 * Holds two immutable epoch-millisecond bounds, set once by the constructor; the code shown
 * neither checks nor orders them.
 */
package xmltv;

/** The time window (epoch ms) of the programmes an EPG import keeps. */
public final class ProgrammeWindow {
    public final long rangeStart;
    public final long rangeEnd;

    public ProgrammeWindow(long rangeStart, long rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }
}
