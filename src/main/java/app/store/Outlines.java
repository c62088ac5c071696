package app.store;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class Outlines {

    private Outlines() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
