/*
 * Forwards each call unchanged to TextUtil, so text begun with l, extended with s and ended with j
 * reads exactly as if TextUtil had built it directly.
 */
package flutter.engine;

/** Steps of the data classes' hashCode and toString: a string hash step (a), the start of the text (l), a long field (s) and its end (j). */
public final class s_2 {

    private s_2() {
    }

    public static int a(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }

    public static StringBuilder l(String a, Object b, String c, Object d, String e) {
        return TextUtil.builderOf(a, b, c, d, e);
    }

    /**
     * For example, s(sb, "id=", 7, ", ") appends "id=7, ".
     */
    public static void s(StringBuilder sb, String label, long v, String next) {
        TextUtil.appendLong(sb, label, v, next);
    }

    public static String j(StringBuilder sb, Object v, String end) {
        return TextUtil.finish(sb, v, end);
    }
}
