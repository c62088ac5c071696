/*
 * b is its own l_2, separate from d_2.a but giving the same answers.
 */
package i9;

/** NewKotlinTypeChecker.Default, which kotlin-reflect keeps internal. */
public final class j_2 {
    public static final l_2 b = new l_2();
}
