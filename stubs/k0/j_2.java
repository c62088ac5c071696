// Stand-in for Media3's TrackSelectionParameters.Builder (player engine not served here), under the name the code
// uses.
package k0;

import java.util.HashMap;
import java.util.HashSet;

public class j_2 {
    public final HashSet<Integer> disabledTrackTypes;
    /** Force lowest bitrate. */
    public boolean u;
    /** Overrides: track group (o.s0_2) to override (o.t0). */
    public final HashMap v;

    public j_2(k_2 parameters) {
        this.disabledTrackTypes = new HashSet<>(parameters.disabledTrackTypes);
        this.u = parameters.u;
        this.v = new HashMap(parameters.v);
    }

    /** Disables or enables a track type. */
    public j_2 b(int trackType, boolean disabled) {
        if (disabled) {
            disabledTrackTypes.add(trackType);
        } else {
            disabledTrackTypes.remove(trackType);
        }
        return this;
    }
}
