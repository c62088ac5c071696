// Stand-in for Media3's Cue (player engine not served here), under the name the code uses.
package q;

public class b_2 {
    /** Text. */
    public final CharSequence a;

    public b_2(CharSequence text) {
        this.a = text;
    }
}
