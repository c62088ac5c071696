// Stand-in for Media3's SeekMap.Unseekable (player engine not served here), under the name the code uses (compile only).
package extractor;

public class UnseekableMap implements SeekMap {
    public final long durationUs;

    public UnseekableMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
