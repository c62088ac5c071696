// Stand-in for Media3's DiscardingTrackOutput (player engine not served here), under the name the code uses (compile only).
package extractor;

public class NoOpTrackOutput implements TrackOutput {
}
