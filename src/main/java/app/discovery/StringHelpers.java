package app.discovery;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class StringHelpers {

    private StringHelpers() {
    }

    public static int hashStep(int acc, int m, String s) {
        return (acc + (s == null ? 0 : s.hashCode())) * m;
    }

    public static void appendFields(StringBuilder sb, Object a, Object b, Object c, Object d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
