// Stand-in for Media3's SeekMap (player engine not served here), under the name the code uses (compile only).
package extractor;

public interface SeekMap {
}
