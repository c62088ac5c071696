package app.hashing;

import flutter.engine.TextUtil;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class HashSupport {

    private HashSupport() {
    }

    public static int combine(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }
}
