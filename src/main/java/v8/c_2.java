/*
 * Open class whose only constructor takes a projection and does not keep it.
 */
package v8;

/** CapturedTypeConstructor, which kotlin-reflect keeps internal. */
public class c_2 {
    public c_2(h9.r0_2 projection) {
    }
}
