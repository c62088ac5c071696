/*
 * A static helper whose result is exactly TextUtil.hashString's for the same three arguments.
 */
package app.util;

import flutter.engine.TextUtil;

/** A hashCode step of the data classes: folds a string, or 0 for null, into the hash. */
public final class Strings {

    private Strings() {
    }

    public static int hashInto(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }
}
