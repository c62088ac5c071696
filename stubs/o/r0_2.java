// Stand-in for Media3's Timeline (player engine not served here), under the name the code uses. The base timeline is empty.
package o;

public class r0_2 {
    /** Empty. */
    public boolean p() {
        return true;
    }

    /** Fills the window for the index. */
    public Window m(int windowIndex, Window window, long defaultPositionProjectionUs) {
        // Returns the window unchanged; in Media3 this is abstract and fills it.
        return window;
    }

    /** Timeline.Window. */
    public static class Window {
        public boolean isLive;

        /** Live. */
        public boolean a() {
            return isLive;
        }
    }
}
