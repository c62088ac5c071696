// Stand-in for Media3's release runnable (player engine not served here), under the name the code uses (compile only).
package upstream;

public interface PendingRelease {
    void release();
}
