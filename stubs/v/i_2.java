// Stand-in for Media3's ExoPlaybackException (player engine not served here), under the name the code uses (compile only).
package v;

public class i_2 extends Exception {
    public final int type;
    public final int errorCode;

    public i_2(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
