// Stand-in for Media3's IcyInfo (player engine not served here), under the name the code uses.
package c1;

public class c_2 implements o.d0_2 {
    /** Stream title. */
    public final String b;

    public c_2(String title) {
        this.b = title;
    }
}
