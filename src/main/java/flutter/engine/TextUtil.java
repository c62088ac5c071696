/*
 * Holds the shared hashing and text steps that the other helper classes hand on to. Each hash step
 * adds a field's hash to acc and multiplies by m, so steps chain by passing one result in as the
 * next acc. Text starts with builderOf, grows with appendLong or appendFields, and ends with
 * finish or finishLong, which return the finished string.
 */
package flutter.engine;

/** The steps of the data classes' hashCode and toString: string and long hash steps, the start of the text, fields and its end. */
public final class TextUtil {

    private TextUtil() {
    }

    public static int hashString(int acc, int m, String s) {
        // String.hashCode cannot be called on null, so a null field counts as 0; int overflow
        // wraps around, as Java arithmetic does.
        return (acc + (s == null ? 0 : s.hashCode())) * m;
    }

    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        // StringBuilder appends a null part as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    public static void appendLong(StringBuilder sb, String label, long v, String next) {
        sb.append(label);
        sb.append(v);
        sb.append(next);
    }

    public static String finish(StringBuilder sb, Object v, String end) {
        sb.append(v);
        sb.append(end);
        return sb.toString();
    }

    public static String finishLong(StringBuilder sb, long v, String end) {
        sb.append(v);
        sb.append(end);
        return sb.toString();
    }

    public static int hashLong(long v, int acc, int m) {
        // Long.hashCode XORs the high and low 32 bits, so v 1, acc 2 and m 31 give (2 + 1) * 31 =
        // 93.
        return (acc + Long.hashCode(v)) * m;
    }

    public static void appendFields(StringBuilder sb, Object a, Object b, Object c, Object d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
