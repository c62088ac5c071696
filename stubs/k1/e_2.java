// Stand-in for Media3's DefaultHttpDataSource.Factory (player engine not served here), under the name the code uses.
package k1;

public class e_2 {
    public final int kind;
    /** Connect timeout ms. */
    public int j = 8000;
    /** Read timeout ms. */
    public int k = 8000;
    /** Allow cross-protocol redirects. */
    public boolean l;
    /** Default request properties (a k1.i_2). */
    public Object m;
    /** User agent. */
    public String n;

    public e_2(int kind) {
        this.kind = kind;
        this.m = new i_2();
    }
}
