/*
 * mixHash is computed here; the other steps go to TextUtil.
 */
package app.discovery;

import flutter.engine.TextUtil;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class DataClassUtils {

    private DataClassUtils() {
    }

    public static int mixHash(int acc, int m, Object o) {
        // A null adds 0. For example, acc 1, m 31 and an object whose hash is 5 give (1 + 5) * 31
        // = 186.
        return (acc + (o == null ? 0 : o.hashCode())) * m;
    }

    public static int mixLongHash(long v, int acc, int m) {
        return TextUtil.hashLong(v, acc, m);
    }

    public static void appendFields(StringBuilder sb, Object a, Object b, Object c, Object d) {
        TextUtil.appendFields(sb, a, b, c, d);
    }
}
