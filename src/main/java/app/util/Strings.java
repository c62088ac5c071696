package app.util;

import flutter.engine.TextUtil;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class Strings {

    private Strings() {
    }

    public static int hashInto(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }
}
