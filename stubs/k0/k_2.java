// Stand-in for Media3's TrackSelectionParameters (player engine not served here), under the name the code uses.
package k0;

import java.util.HashMap;
import java.util.HashSet;

public class k_2 {
    /** Disabled track types. */
    public final HashSet<Integer> disabledTrackTypes;
    /** Force lowest bitrate. */
    public final boolean u;
    /** Overrides: track group (o.s0_2) to override (o.t0). */
    public final HashMap v;

    public k_2() {
        this.disabledTrackTypes = new HashSet<>();
        this.u = false;
        this.v = new HashMap();
    }

    public k_2(j_2 builder) {
        this.disabledTrackTypes = new HashSet<>(builder.disabledTrackTypes);
        this.u = builder.u;
        this.v = new HashMap(builder.v);
    }
}
