// Stand-in for a Media3 renderer's MediaClock (player engine not served here), under the name the code uses (compile only).
package x;

public abstract class i0_2 implements v.n0_2 {
}
