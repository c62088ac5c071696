// Stand-in for a Flutter embedding frame-counting internal, under the name the code uses (compile only).
package render;

public class FrameCounter {
    public int pendingFrames;
}
