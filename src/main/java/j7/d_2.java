/*
 * Construction takes a kind and a projection but keeps neither.
 */
package j7;

/** A lazy type computation, which kotlin-reflect keeps internal. */
public class d_2 {
    public d_2(int kind, h9.r0_2 projection) {
    }
}
