package c8;

/** The overridden built-in lookup, which kotlin-reflect keeps internal. */
public final class e_2 {
    public static o7.s_2 a(o7.s_2 function) { return null; }
}
