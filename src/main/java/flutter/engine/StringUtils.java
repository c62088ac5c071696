/*
 * Forwards to TextUtil as StringHashHelpers does, under other names and without the long step.
 */
package flutter.engine;

/** Steps of the data classes' hashCode and toString: a string hash step and the start of the text. */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * A null string adds 0, so mixHash(5, 31, null) gives 155.
     */
    public static int mixHash(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }

    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        return TextUtil.builderOf(a, b, c, d, e);
    }
}
