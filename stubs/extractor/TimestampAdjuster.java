// Stand-in for Media3's timestamp adjuster (player engine not served here), under the name the code uses (compile only).
package extractor;

public interface TimestampAdjuster {
    long mapTime(long timeUs);
}
