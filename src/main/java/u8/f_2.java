/*
 * f ignores its descriptor and returns null, so callers get null for every descriptor.
 */
package u8;

/** Placeholder for kotlin-reflect's internal fully-qualified name of a descriptor: gives null. */
public final class f_2 {
    public static Object f(Object descriptor) { return null; }
}
