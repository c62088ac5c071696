// Stand-in for Media3's seek-map source (player engine not served here), under the name the code uses (compile only).
package extractor;

public interface SeekMapProvider {
    SeekMap createSeekMap();
}
