package a3;

import flutter.engine.TextUtil;

/** Outlined helpers of the data classes and SQL glue (hash steps, toString parts, column access). */
public final class a_2 {

    private a_2() {
    }

    public static int i(long v, int acc, int m) {
        return TextUtil.hashLong(v, acc, m);
    }

    public static void r(StringBuilder sb, Object a, Object b, Object c, Object d) {
        TextUtil.appendFields(sb, a, b, c, d);
    }
}
