// Stand-in for Media3's Renderer (player engine not served here), under the name the code uses (compile only).
package v;

public interface a_2 {
    /** The renderer's media clock, or null. */
    n0_2 j();
}
