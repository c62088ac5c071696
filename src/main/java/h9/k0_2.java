/*
 * Holds no state; l is the one shared instance created when the class loads.
 */
package h9;

/** TypeAttributes, which kotlin-reflect keeps internal; l is Empty. */
public class k0_2 {
    public static final k0_2 l = new k0_2();
}
