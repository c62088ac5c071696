package flutter.engine;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class StringHashHelpers {

    private StringHashHelpers() {
    }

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
