/*
 * Forwards acc, m and s unchanged to TextUtil.hashString and returns its result, one step per
 * field.
 */
package app.hashing;

import flutter.engine.TextUtil;

/** A hashCode step of the data classes: folds a string, or 0 for null, into the hash. */
public final class HashSupport {

    private HashSupport() {
    }

    public static int combine(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }
}
