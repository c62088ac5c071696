/*
 * isEmpty always returns true, so callers see no annotations here.
 */
package p7;

/** Annotations, which kotlin-reflect keeps internal. */
public class h_2 {
    public boolean isEmpty() { return true; }
}
