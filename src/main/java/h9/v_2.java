/*
 * Keeps the parameter and argument arrays themselves in b and c, not copies of them; the
 * approximate flag is not stored.
 */
package h9;

/** IndexedParametersSubstitution, which kotlin-reflect keeps internal. */
public class v_2 extends u0_2 {
    public final o7.m0_2[] b;
    public final r0_2[] c;

    public v_2(o7.m0_2[] parameters, r0_2[] arguments, boolean approximate) {
        this.b = parameters;
        this.c = arguments;
    }
}
