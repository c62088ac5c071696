// Stand-in for Media3's StandaloneMediaClock (player engine not served here), under the name the code uses (compile only).
package v;

public class l1_2 {
    public final r.b0_2 clock;
    public o.i0_2 n = new o.i0_2(1f, 1f);
    private long positionUs;

    public l1_2(r.b0_2 clock) {
        this.clock = clock;
    }

    public void c(o.i0_2 playbackParameters) {
        n = playbackParameters;
    }

    public long e() {
        // Always 0 here; Media3 advances it from the clock while running.
        return positionUs;
    }
}
