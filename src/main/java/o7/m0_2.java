/*
 * Extends h_2 with a typed list of h9.z_2 upper bounds.
 */
package o7;

/** TypeParameterDescriptor, which kotlin-reflect keeps internal. */
public interface m0_2 extends h_2 {
    java.util.List<h9.z_2> getUpperBounds();

    h9.d0_2 P();

    h9.c1_2 V();
}
