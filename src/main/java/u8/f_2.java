package u8;

/** Stand-in for a kotlin-reflect internal (the fully-qualified name of a descriptor). */
public final class f_2 {
    public static Object f(Object descriptor) { return null; }
}
