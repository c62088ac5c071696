/*
 * Subclass of h9.d0_2 whose constructor takes four arguments and stores none of them.
 */
package v8;

/** CapturedType, which kotlin-reflect keeps internal. */
public class a_2 extends h9.d0_2 {
    public a_2(h9.r0_2 projection, c_2 constructor, boolean nullable, h9.k0_2 attributes) {
    }
}
