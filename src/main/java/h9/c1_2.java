/*
 * Three constants; i0_2 takes INVARIANT as its default kind.
 */
package h9;

/** Variance, which kotlin-reflect keeps internal. */
public enum c1_2 {
    INVARIANT, IN_VARIANCE, OUT_VARIANCE
}
