package strings;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class Joiner {

    private Joiner() {
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
