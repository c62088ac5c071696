// Stand-in for Media3's AudioAttributes builder (player engine not served here), under the name the code uses.
package o;

public class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
