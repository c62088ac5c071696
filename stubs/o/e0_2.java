// Stand-in for Media3's Metadata (player engine not served here), under the name the code uses.
package o;

public class e0_2 {
    /** Entries. */
    public final d0_2[] a;

    public e0_2(d0_2... entries) {
        this.a = entries;
    }
}
