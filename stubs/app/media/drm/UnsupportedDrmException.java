// Stand-in for Media3's UnsupportedDrmException (player engine not served here), under the name the code uses (compile only).
package app.media.drm;

public class UnsupportedDrmException extends Exception {
    public UnsupportedDrmException() {
    }
}
