package app.discovery;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class DataClassUtils {

    private DataClassUtils() {
    }

    public static int mixHash(int acc, int m, Object o) {
        return (acc + (o == null ? 0 : o.hashCode())) * m;
    }

    public static int mixLongHash(long v, int acc, int m) {
        return (acc + Long.hashCode(v)) * m;
    }

    public static void appendFields(StringBuilder sb, Object a, Object b, Object c, Object d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
