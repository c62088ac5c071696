// Stand-in for Media3's TrackSelectionOverride (player engine not served here), under the name the code uses.
package o;

public class t0 {
    /** Track group. */
    public final s0_2 a;
    /** Selected track index. */
    public final int b;

    public t0(s0_2 group, int trackIndex) {
        this.a = group;
        this.b = trackIndex;
    }
}
