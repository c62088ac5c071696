// Stand-in for Media3's MediaSourceListUpdateMessage (player engine not served here), under the name the code uses.
package v;

import java.util.List;

public class f0_2 {
    public final List holders;
    public final h0.k1_2 shuffleOrder;
    public final int windowIndex;
    public final long positionUs;

    public f0_2(List holders, h0.k1_2 shuffleOrder, int windowIndex, long positionUs) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
