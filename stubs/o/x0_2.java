// Stand-in for Media3's Tracks.Group (player engine not served here), under the name the code uses.
package o;

public class x0_2 {
    /** Length. */
    public final int a;
    /** Track group. */
    public final s0_2 b;
    /** Support per track (4 = handled). */
    public final int[] d;
    /** Selected per track. */
    public final boolean[] e;

    public x0_2(s0_2 group, int[] support, boolean[] selected) {
        this.a = group.d.length;
        this.b = group;
        this.d = support;
        this.e = selected;
    }
}
