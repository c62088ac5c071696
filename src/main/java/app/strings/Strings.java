package app.strings;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class Strings {

    private Strings() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
