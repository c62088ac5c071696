// Stand-in for Media3's ErrorStateDrmSession (player engine not served here), under the name the code uses (compile only).
package app.media.drm;

public class ErrorDrmSession {
    public final java.io.IOException error;

    public ErrorDrmSession(java.io.IOException error) {
        this.error = error;
    }
}
