// Stand-in for Media3's PlaylistTimeline (player engine not served here), under the name the code uses: one window
// per media source holder (v.z_2); no window is live.
package v;

import java.util.List;

public class g1_2 extends o.r0_2 {
    /** Window count. */
    public final int d;
    public final List holders;
    public final h0.k1_2 shuffleOrder;

    public g1_2(List holders, h0.k1_2 shuffleOrder) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.d = holders.size();
    }

    @Override
    public boolean p() {
        return d == 0;
    }

    /** First window index, -1 when empty. */
    public int a(boolean shuffleModeEnabled) {
        // shuffleModeEnabled is ignored here, unlike Media3, where the shuffle order picks the
        // first window.
        return d == 0 ? -1 : 0;
    }
}
