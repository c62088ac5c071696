// Stand-in for Media3's PlaybackInfo (player engine not served here), under the name the code uses: an immutable
// snapshot of timeline, period, state, tracks and parameters; the methods return changed copies.
package v;

public class c1_2 {
    /** Timeline. */
    public final o.r0_2 a;
    /** Period id. */
    public final PeriodId b;
    /** Playback state (1 idle, 2 buffering, 3 ready, 4 ended). */
    public final int e;
    /** Track selection result. */
    public final TrackResult i;
    /** Playback parameters. */
    public final o.i0_2 playbackParameters;
    /** Sleeping for offload. */
    public boolean p;
    /** Buffered position. */
    public long q;
    /** Position (µs). */
    public long s;
    /** Total buffered duration. */
    public long totalBufferedDurationUs;
    /** Playback error (may be null). */
    public final Object error;

    /**
     * Leaves p, q, s and totalBufferedDurationUs at false and zero, unlike Media3, whose
     * constructor sets every field.
     */
    public c1_2(o.r0_2 timeline, PeriodId periodId, int state, TrackResult trackResult, o.i0_2 parameters, Object error) {
        this.a = timeline;
        this.b = periodId;
        this.e = state;
        this.i = trackResult;
        this.playbackParameters = parameters;
        this.error = error;
    }

    /**
     * The non-final fields are copied by hand here because the constructor does not take them.
     */
    private c1_2 copy(o.r0_2 timeline, PeriodId periodId, int state, TrackResult trackResult, o.i0_2 parameters, Object error) {
        c1_2 info = new c1_2(timeline, periodId, state, trackResult, parameters, error);
        info.p = p;
        info.q = q;
        info.s = s;
        info.totalBufferedDurationUs = totalBufferedDurationUs;
        return info;
    }

    /** With other playback parameters. */
    public c1_2 g(o.i0_2 parameters) {
        return copy(a, b, e, i, parameters, error);
    }

    /** Awake (not sleeping for offload). */
    public c1_2 a() {
        c1_2 info = copy(a, b, e, i, playbackParameters, error);
        info.p = false;
        return info;
    }

    /** With another period id (the loading period). */
    public c1_2 c(PeriodId periodId) {
        return copy(a, periodId, e, i, playbackParameters, error);
    }

    /** With a playback error (null clears it). */
    public c1_2 f(Object error) {
        return copy(a, b, e, i, playbackParameters, error);
    }

    public c1_2 withTimeline(o.r0_2 timeline, PeriodId periodId) {
        return copy(timeline, periodId, e, i, playbackParameters, error);
    }

    public c1_2 withState(int state) {
        return copy(a, b, state, i, playbackParameters, error);
    }

    public c1_2 withTracks(o.y0_2 tracks) {
        return copy(a, b, e, new TrackResult(tracks), playbackParameters, error);
    }

    /** MediaPeriodId. */
    public static class PeriodId {
        /** Period uid. */
        public final Object a;

        public PeriodId(Object uid) {
            this.a = uid;
        }
    }

    /** TrackSelectorResult. */
    public static class TrackResult {
        /** Tracks. */
        public final o.y0_2 d;

        public TrackResult(o.y0_2 tracks) {
            this.d = tracks;
        }
    }
}
