// Stand-in for Media3's Util (player engine not served here), under the name the code uses.
package r;

import android.os.Build;

public final class h0_2 {
    /** Device description. */
    public static final String DEVICE_DEBUG_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    /** Clamp. */
    public static float h(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Milliseconds to microseconds (unset and end-of-source stay). */
    public static long K(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000L;
    }
}
