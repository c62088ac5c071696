package flutter.engine;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class StringUtils {

    private StringUtils() {
    }

    public static int mixHash(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }

    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        return TextUtil.builderOf(a, b, c, d, e);
    }
}
