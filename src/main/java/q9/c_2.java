/*
 * j is one shared Object, useful only by identity.
 */
package q9;

/** A type mapping mode, which kotlin-reflect keeps internal. */
public final class c_2 {
    public static final Object j = new Object();
}
