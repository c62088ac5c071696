package h9;

/** Stand-in for a kotlin-reflect internal (TypeUtils.makeNullableAsSpecified). */
public final class z0_2 {
    public static b1_2 g(z_2 type, boolean nullable) { return null; }
}
