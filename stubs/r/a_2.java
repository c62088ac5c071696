// Stand-in for Media3's Log (player engine not served here), under the name the code uses.
package r;

public final class a_2 {
    /** Info. */
    public static void j(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
