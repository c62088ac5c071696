// Stand-in for Media3's SlidingPercentile (player engine not served here), under the name the code uses (compile only).
package upstream;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields only, whereas Media3's SlidingPercentile also adds weighted samples and computes
 * percentiles from them.
 */
public class WeightedPercentile {
    public List samples = new ArrayList();
    public int sortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;
}
