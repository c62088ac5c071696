// Stand-in for Media3's Log (player engine not served here), under the name the code uses (compile only).
package util;

public final class LogHelper {
    public static void error(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
