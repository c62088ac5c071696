// Stand-in for Media3's PlaybackException (player engine not served here), under the name the code uses.
package o;

public class h0_2 extends Exception {
    /** Error code. */
    public final int j;

    public h0_2(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.j = errorCode;
    }
}
