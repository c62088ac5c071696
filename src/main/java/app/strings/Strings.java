/*
 * A static helper, and Java concatenation writes a null argument as the text null.
 */
package app.strings;

/** Joins two strings. */
public final class Strings {

    private Strings() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
