package h9;

/** TypeUtils.makeNullableAsSpecified, which kotlin-reflect keeps internal. */
public final class z0_2 {
    public static b1_2 g(z_2 type, boolean nullable) { return null; }
}
