// Stand-in for a Flutter embedding render-surface internal, under the name the code uses (compile only).
package render;

public class RenderSurface {
    public Renderer renderer;

    public static class Renderer {
        public void redraw() {
        }
    }
}
