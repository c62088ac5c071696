/*
 * Both methods pass their arguments unchanged, in the same order, to TextUtil, so any formatting
 * rule lives there, not here.
 */
package text;

import flutter.engine.TextUtil;

/** Steps of the data classes' toString: the start of the text and a long field. */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        return TextUtil.builderOf(a, b, c, d, e);
    }

    public static void appendLong(StringBuilder sb, String label, long v, String next) {
        TextUtil.appendLong(sb, label, v, next);
    }
}
