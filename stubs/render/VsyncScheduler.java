// Stand-in for the Flutter embedding's vsync waiter internal, under the name the code uses (compile only).
package render;

import android.view.Choreographer;

public class VsyncScheduler implements Choreographer.VsyncCallback {
    public Choreographer choreographer;

    @Override
    public void onVsync(Choreographer.FrameData data) {
    }
}
