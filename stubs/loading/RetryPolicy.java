// Stand-in for Media3's seek-map source (player engine not served here), under the name the code uses (compile only).
package loading;

public interface RetryPolicy {
    extractor.SeekMap createSeekMap();
}
