/*
 * Each method forwards unchanged to TextUtil: mixHash feeds the running hash, m and a string in,
 * and closeWithLong ends a builder from openFields and returns the text.
 */
package text;

import flutter.engine.TextUtil;

/** Steps of the data classes' hashCode and toString: a string hash step, the start of the text and its end with a long. */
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
