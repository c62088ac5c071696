/*
 * Implements h_2 and reports its class kind through x as an o7.e_2.
 */
package r7;

/** ClassDescriptor, which kotlin-reflect keeps internal. */
public abstract class y_2 implements o7.h_2 {
    public abstract o7.e_2 x();

    public abstract Object t_4();
}
