/*
 * The same hash and toString steps as TextUtil under one-letter names, plus two concatenations: f
 * joins two strings and c puts a prefix before a long.
 */
package j4;

import flutter.engine.TextUtil;

/** Steps of the data classes' hashCode and toString (a string hash step, the start of the text, fields and its end) and string joins. */
public final class s_2 {

    private s_2() {
    }

    public static int a(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }

    public static StringBuilder l(String a, Object b, String c, Object d, String e) {
        return TextUtil.builderOf(a, b, c, d, e);
    }

    public static void s(StringBuilder sb, String label, long v, String next) {
        TextUtil.appendLong(sb, label, v, next);
    }

    public static String j(StringBuilder sb, Object v, String end) {
        return TextUtil.finish(sb, v, end);
    }

    public static String h(StringBuilder sb, long v, String end) {
        return TextUtil.finishLong(sb, v, end);
    }

    /**
     * Plain concatenation; a null argument shows up as "null".
     */
    public static String f(String a, String b) {
        return a + b;
    }

    /**
     * The prefix comes second among the arguments but first in the result, so c(42, "id=") gives
     * "id=42".
     */
    public static String c(long v, String prefix) {
        return prefix + v;
    }
}
