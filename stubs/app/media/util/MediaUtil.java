// Stand-in for Media3's Util (player engine not served here), under the name the code uses (compile only).
package app.media.util;

import android.os.Handler;
import android.os.Looper;

public final class MediaUtil {
    /**
     * Media3's Util returns false first when the handler's thread is dead.
     */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }

    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000L;
    }
}
