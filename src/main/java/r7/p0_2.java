/*
 * The single member b returns an h9.z_2.
 */
package r7;

/** ValueParameterDescriptor, which kotlin-reflect keeps internal. */
public interface p0_2 {
    h9.z_2 b();
}
