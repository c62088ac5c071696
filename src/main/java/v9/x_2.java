/*
 * Each method is one StringsKt call with the arguments in the same order; prefix, suffix and
 * equality checks follow the given ignoreCase.
 */
package v9;

import kotlin.text.StringsKt;

/** String functions, handing on to StringsKt. */
public final class x_2 {
    private x_2() {
    }

    public static boolean b0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean T(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean U(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    public static String Y(String text, String oldValue, String newValue) {
        // Case-sensitive and replaces every match: Y("aaa", "a", "b") gives "bbb".
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static byte[] S(String text) {
        return StringsKt.encodeToByteArray(text);
    }

    /**
     * The end index is exclusive; with throwOnInvalidSequence false, malformed UTF-8 becomes
     * replacement characters instead of an exception.
     */
    public static String R(byte[] bytes, int startIndex, int endIndex) {
        return StringsKt.decodeToString(bytes, startIndex, endIndex, false);
    }
}
