/*
 * Immutable playback progress: a position and a duration in milliseconds plus a watched flag,
 * compared and hashed over all three fields.
 */
package app.license;

public final class Progress {
    public final long positionMs;
    public final long durationMs;
    public final boolean watched;

    /**
     * Nothing checks that positionMs lies within durationMs or that either value is non-negative.
     */
    public Progress(long positionMs, long durationMs, boolean watched) {
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.watched = watched;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Progress)) {
            return false;
        }
        Progress progress = (Progress) other;
        if (this.positionMs != progress.positionMs) {
            return false;
        }
        if (this.durationMs != progress.durationMs) {
            return false;
        }
        return this.watched == progress.watched;
    }

    public int hashCode() {
        return (((Long.hashCode(this.positionMs) * 31) + Long.hashCode(this.durationMs)) * 31) + Boolean.hashCode(this.watched);
    }

    public String toString() {
        return "Progress(positionMs=" + this.positionMs + ", durationMs=" + this.durationMs + ", watched=" + this.watched + ')';
    }
}
