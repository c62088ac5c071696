package j4;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class s_2 {

    private s_2() {
    }

    public static int a(int acc, int m, String s) {
        return (acc + (s == null ? 0 : s.hashCode())) * m;
    }

    public static StringBuilder l(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static void s(StringBuilder sb, String label, long v, String next) {
        sb.append(label);
        sb.append(v);
        sb.append(next);
    }

    public static String j(StringBuilder sb, Object v, String end) {
        sb.append(v);
        sb.append(end);
        return sb.toString();
    }

    public static String h(StringBuilder sb, long v, String end) {
        sb.append(v);
        sb.append(end);
        return sb.toString();
    }

    public static String f(String a, String b) {
        return a + b;
    }

    public static String c(long v, String prefix) {
        return prefix + v;
    }
}
