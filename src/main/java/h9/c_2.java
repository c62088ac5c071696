/*
 * Each static function returns one of its own arguments unchanged and builds nothing new; e
 * returns the lower bound and drops the upper one.
 */
package h9;

/** Type factory functions, which kotlin-reflect keeps internal. */
public final class c_2 {
    public static k0_2 s(k0_2 attributes, p7.h_2 annotations) { return attributes; }

    public static d0_2 r(d0_2 type, java.util.List arguments, Object attributes, int mask) { return type; }

    public static b1_2 e(d0_2 lowerBound, d0_2 upperBound) { return lowerBound; }

    public static b1_2 h(b1_2 type, z_2 origin) { return type; }
}
