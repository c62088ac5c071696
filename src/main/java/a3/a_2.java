package a3;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class a_2 {

    private a_2() {
    }

    public static int i(long v, int acc, int m) {
        return (acc + Long.hashCode(v)) * m;
    }

    public static void r(StringBuilder sb, Object a, Object b, Object c, Object d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
