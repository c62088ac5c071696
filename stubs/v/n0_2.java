// Stand-in for Media3's MediaClock (player engine not served here), under the name the code uses (compile only).
package v;

public interface n0_2 {
    boolean a();

    void c(o.i0_2 playbackParameters);

    o.i0_2 d();

    long e();
}
