package c8;

/** Stand-in for a kotlin-reflect internal (the overridden built-in lookup). */
public final class e_2 {
    public static o7.s_2 a(o7.s_2 function) { return null; }
}
