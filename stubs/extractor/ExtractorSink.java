// Stand-in for Media3's ExtractorOutput (player engine not served here), under the name the code uses (compile only).
package extractor;

public interface ExtractorSink {
    TrackOutput openTrack(int id, int type);

    void finishTracks();

    void seekMap(SeekMap seekMap);
}
