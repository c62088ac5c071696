/*
 * Forwards to TextUtil under descriptive names and adds no logic of its own.
 */
package flutter.engine;

/** Steps of the data classes' hashCode and toString: a string hash step, the start of the text and a long field. */
public final class StringHashHelpers {

    private StringHashHelpers() {
    }

    /**
     * Worked step: acc 0, m 31 and "a", whose hash is 97, give (0 + 97) * 31 = 3007.
     */
    public static int hashStep(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }

    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        return TextUtil.builderOf(a, b, c, d, e);
    }

    public static void appendLong(StringBuilder sb, String label, long v, String next) {
        TextUtil.appendLong(sb, label, v, next);
    }
}
