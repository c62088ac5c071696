// Stand-in for Media3's VideoSize (player engine not served here), under the name the code uses.
package o;

public class b1_2 {
    /** Width. */
    public final int a;
    /** Height. */
    public final int b;
    /** Pixel width/height ratio. */
    public final float c;

    public b1_2(int width, int height, float ratio) {
        this.a = width;
        this.b = height;
        this.c = ratio;
    }
}
