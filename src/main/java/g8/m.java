/*
 * Any name, null included, yields null from both N and O.
 */
package g8;

/** Placeholder for a bound-reference target that kotlin-reflect keeps internal; its lookups give null. */
public class m {
    public Object N(r8.e_2 name) { return null; }

    public Object O(r8.e_2 name) { return null; }
}
