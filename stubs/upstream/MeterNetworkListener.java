// Stand-in for Media3's DefaultBandwidthMeter's network-type listener (player engine not served here), under the name the code uses (compile only).
package upstream;

public class MeterNetworkListener {
    public BandwidthEstimator meter;
}
