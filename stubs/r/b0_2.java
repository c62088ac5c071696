// Stand-in for Media3's Clock (player engine not served here), under the name the code uses.
package r;

public class b0_2 {
    public static final b0_2 DEFAULT = new b0_2();

    public long elapsedRealtime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
