// Stand-in for a Media3 player part released with the player (player engine not served here), under the name the
// code uses: a handler (f), a registry (a) and what it registered there (b).
package r;

public class z_2 {
    public final d0_2 f;
    public final Registry a = new Registry();
    public Object b;

    public z_2(d0_2 handler) {
        this.f = handler;
    }

    public static class Registry {
        /** Unregister. */
        public void u(Object registered) {
        }
    }
}
