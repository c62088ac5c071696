/*
 * a is one shared l_2, made when the class loads, and its checks answer false.
 */
package i9;

/** The default type checker holder, which kotlin-reflect keeps internal. */
public final class d_2 {
    public static final l_2 a = new l_2();
}
