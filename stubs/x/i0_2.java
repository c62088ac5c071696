// Stand-in for Media3's a renderer's MediaClock (player engine not served here), under the name the code uses (compile only).
package x;

public abstract class i0_2 implements v.n0_2 {
}
