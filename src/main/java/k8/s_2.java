/*
 * i is a plain Object made once when the class loads, with no behavior.
 */
package k8;

/** The JvmType factory, which kotlin-reflect keeps internal. */
public final class s_2 {
    public static final Object i = new Object();
}
