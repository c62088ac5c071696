/*
 * Extends b_2. a_4 returns another s_2, and n0 returns a raw List.
 */
package o7;

/** FunctionDescriptor (value parameters, original, container), which kotlin-reflect keeps internal. */
public interface s_2 extends b_2 {
    java.util.List n0();

    s_2 a_4();

    Object t_4();
}
