/*
 * Three constants declared INV, IN, OUT, which fixes their ordinals at 0, 1 and 2.
 */
package k9;

/** TypeVariance, which kotlin-reflect keeps internal. */
public enum o_2 {
    INV, IN, OUT
}
