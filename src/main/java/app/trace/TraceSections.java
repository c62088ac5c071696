/*
 * Wraps android.os.Trace.beginSection and shortens long labels before passing them on.
 */
package app.trace;

import android.os.Trace;

public abstract class TraceSections implements AutoCloseable {
    /** Kürzt lange Labels auf 124 Zeichen und hängt „...“ an. */
    public static String truncateLabel(String label) {
        // A label of exactly 124 characters is cut to 124 and gets "..." appended, giving 127
        // characters; only shorter labels pass unchanged.
        if (label.length() < 124) {
            return label;
        }
        String substring = label.substring(0, 124);
        return substring.concat("...");
    }

    public static void beginSection(String label) {
        Trace.beginSection(truncateLabel(label));
    }
}
