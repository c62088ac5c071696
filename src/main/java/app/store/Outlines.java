/*
 * A static helper that returns its three strings joined in the order given.
 */
package app.store;

/** Joins strings for the keys of the match index. */
public final class Outlines {

    private Outlines() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
