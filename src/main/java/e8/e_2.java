/*
 * Abstract base; each subclass must supply an o7.s_2 from I0_2.
 */
package e8;

/** A Java method descriptor, which kotlin-reflect keeps internal. */
public abstract class e_2 implements o7.b_2 {
    public abstract o7.s_2 I0_2();
}
