/*
 * b is a plain Object with no behavior, created once when the class loads.
 */
package i9;

/** The KotlinTypeChecker companion, which kotlin-reflect keeps internal. */
public final class k_2 {
    public static final Object b = new Object();
}
