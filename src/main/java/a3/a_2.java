/*
 * Static helpers: i hands v, acc and m to TextUtil.hashLong and returns its result, and r hands
 * the builder and four values to TextUtil.appendFields.
 */
package a3;

import flutter.engine.TextUtil;

/** Steps of the data classes' hashCode and toString: i folds a long into the hash, r appends four parts. */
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
