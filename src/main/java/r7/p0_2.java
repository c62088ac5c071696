package r7;

/** Stand-in for a kotlin-reflect internal (ValueParameterDescriptor). */
public interface p0_2 {
    h9.z_2 b();
}
