// Stand-in for Media3's Extractor (player engine not served here), under the name the code uses (compile only).
package extractor;

public interface Extractor {
    long read(Position position);

    void onSeek(long positionUs);

    void release();
}
