// Stand-in for Media3's SNTP initializer (player engine not served here), under the name the code uses (compile only).
package clock;

public interface SntpInitializer {
    void prepare();
}
