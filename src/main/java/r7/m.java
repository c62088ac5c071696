/*
 * Implements s_2 and adds getName, which returns an r8.e_2.
 */
package r7;

/** FunctionDescriptorImpl, which kotlin-reflect keeps internal. */
public abstract class m implements o7.s_2 {
    public abstract r8.e_2 getName();
}
