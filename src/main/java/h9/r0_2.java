/*
 * Implemented by i0_2, where a gives the kind, b gives the type and c gives false.
 */
package h9;

/** TypeProjection (kind, type, star), which kotlin-reflect keeps internal. */
public interface r0_2 {
    c1_2 a();

    z_2 b();

    boolean c();
}
