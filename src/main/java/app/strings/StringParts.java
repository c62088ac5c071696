package app.strings;

import flutter.engine.TextUtil;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class StringParts {

    private StringParts() {
    }

    public static int hashStep(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }

    public static StringBuilder builder(String a, Object b, String c, Object d, String e) {
        return TextUtil.builderOf(a, b, c, d, e);
    }

    public static String finish(StringBuilder sb, Object v, String end) {
        return TextUtil.finish(sb, v, end);
    }
}
