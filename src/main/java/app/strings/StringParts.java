/*
 * Static pass-throughs to TextUtil: each method forwards its arguments unchanged and returns
 * TextUtil's result, so the behaviour lives in TextUtil.
 */
package app.strings;

import flutter.engine.TextUtil;

/** Steps of the data classes' hashCode and toString: a string hash step, the start of the text and its end. */
public final class StringParts {

    private StringParts() {
    }

    public static int hashStep(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }

    public static StringBuilder builder(String a, Object b, String c, Object d, String e) {
        return TextUtil.builderOf(a, b, c, d, e);
    }

    /**
     * finish continues a StringBuilder produced by builder.
     */
    public static String finish(StringBuilder sb, Object v, String end) {
        return TextUtil.finish(sb, v, end);
    }
}
