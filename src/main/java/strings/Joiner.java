/*
 * Plain concatenation of three strings in order; a null argument becomes the text "null".
 */
package strings;

/** Joins three strings. */
public final class Joiner {

    private Joiner() {
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
