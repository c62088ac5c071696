package u8;

/** The fully-qualified name of a descriptor, which kotlin-reflect keeps internal. */
public final class f_2 {
    public static Object f(Object descriptor) { return null; }
}
