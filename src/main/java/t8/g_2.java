/*
 * An open class whose m returns null for any input, null included.
 */
package t8;

/** Placeholder for a bound-reference target that kotlin-reflect keeps internal; its lookup gives null. */
public class g_2 {
    public Object m(String value) { return null; }
}
