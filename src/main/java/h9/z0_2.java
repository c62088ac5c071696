/*
 * g returns null for every type and flag, so callers must check for null.
 */
package h9;

/** Placeholder for kotlin-reflect's internal TypeUtils.makeNullableAsSpecified: gives null. */
public final class z0_2 {
    public static b1_2 g(z_2 type, boolean nullable) { return null; }
}
