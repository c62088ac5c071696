/*
 * Static pass-throughs: hashStep and appendFields forward to TextUtil unchanged, and concat joins
 * three strings with +, so a null argument shows up as the text "null".
 */
package app.discovery;

import flutter.engine.TextUtil;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class StringHelpers {

    private StringHelpers() {
    }

    public static int hashStep(int acc, int m, String s) {
        return TextUtil.hashString(acc, m, s);
    }

    public static void appendFields(StringBuilder sb, Object a, Object b, Object c, Object d) {
        TextUtil.appendFields(sb, a, b, c, d);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
