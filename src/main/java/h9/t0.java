/*
 * Takes a substitution and a mode at construction but keeps neither.
 */
package h9;

/** A wrapping TypeSubstitution, which kotlin-reflect keeps internal. */
public class t0 extends u0_2 {
    public t0(u0_2 substitution, int mode) {
    }
}
