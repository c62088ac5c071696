// Stand-in for Media3's DefaultBandwidthMeter (player engine not served here), under the name the code uses (compile only).
package upstream;

import android.content.Context;

public class BandwidthEstimator {
    public int networkType;
    public boolean resetOnNetworkChange;
    public String countryCode;
    public Context context;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartMs;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedMs;
    public WeightedPercentile percentile = new WeightedPercentile();

    public long initialBitrateEstimate(int networkType) {
        // Always 1,000,000 whatever the network type, whereas DefaultBandwidthMeter picks the
        // estimate for that type from per-country tables.
        return 1_000_000L;
    }

    public void notifySample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
    }
}
