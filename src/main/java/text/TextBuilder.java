package text;

import flutter.engine.TextUtil;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static int mixHash(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }

    public static StringBuilder openFields(String a, Object b, String c, Object d, String e) {
        return TextUtil.builderOf(a, b, c, d, e);
    }

    public static String closeWithLong(StringBuilder sb, long v, String end) {
        return TextUtil.finishLong(sb, v, end);
    }
}
