/*
 * v0 returns this same object for any attributes.
 */
package h9;

/** UnwrappedType, which kotlin-reflect keeps internal. */
public class b1_2 extends z_2 {
    public b1_2 v0(k0_2 attributes) { return this; }
}
