/*
 * Both checks ignore their types; a returns false boxed as an Object.
 */
package i9;

/** Placeholder for kotlin-reflect's internal NewKotlinTypeChecker (isSubtypeOf b, equalTypes a): both answer false. */
public class l_2 {
    public boolean b(h9.z_2 subtype, h9.z_2 supertype) { return false; }

    public Object a(h9.z_2 first, h9.z_2 second) { return false; }
}
