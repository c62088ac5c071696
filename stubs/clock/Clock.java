// Stand-in for Media3's SntpClient (player engine not served here), under the name the code uses (compile only).
package clock;

public final class Clock {
    public static final Object outerLock = new Object();
    public static final Object innerLock = new Object();
    public static boolean initialized;
    public static long baseTime;

    /** The time offset (no network here: 0). */
    public static long readTime() {
        return 0L;
    }
}
