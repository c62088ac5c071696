package flutter.engine;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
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
}
