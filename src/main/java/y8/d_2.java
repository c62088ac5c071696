/*
 * Both helpers pass values straight through: i returns its argument unchanged, and g always
 * returns null.
 */
package y8;

/** Descriptor utilities, which kotlin-reflect keeps internal. */
public final class d_2 {
    public static o7.s_2 i(o7.s_2 function) { return function; }

    public static Object g(r7.y_2 descriptor) { return null; }
}
