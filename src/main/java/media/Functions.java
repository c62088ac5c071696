/*
 * Collects small helpers that build an Android Bundle from a cue, log a warning under a fixed tag,
 * and turn a failed requirement into an IllegalArgumentException. Only the constructor's kind is
 * stored, and apply does not read it.
 */
package media;

import android.os.Bundle;
import android.util.Log;

/**
 * Small functions under the name the code uses, from two libraries: Media3's cue bundler (kind 13,
 * apply) and Log.w (warn), and Okio's failed require.
 */
public final class Functions {
    public final int kind;

    public Functions(int kind) {
        this.kind = kind;
    }

    /** Bundles one cue (its text under "a"). */
    public Object apply(Object cue) {
        Bundle bundle = new Bundle();
        // String.valueOf turns a null cue into the text "null" rather than failing. Any other
        // object is stored through its toString.
        bundle.putCharSequence("a", String.valueOf(cue));
        return bundle;
    }

    public static void warn(String message) {
        Log.w("SubtitleParser", message);
    }

    /** Okio's failed require. */
    public static void reportError(String message) {
        // Always throws, so control never returns to the caller past a failed requirement.
        throw new IllegalArgumentException(message);
    }
}
