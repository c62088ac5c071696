/*
 * An h_2 subclass whose constructor keeps none of its four arguments.
 */
package j7;

/** ValueClassAwareCaller, which kotlin-reflect keeps internal. */
public class b0_2 extends h_2 {
    public b0_2(i7.n3_2 callable, h_2 caller, java.util.List methods, boolean isDefault) {
    }
}
