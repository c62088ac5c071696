/*
 * A z_2 subclass whose constructor keeps neither of its arguments.
 */
package h9;

/** LazyWrappedType, which kotlin-reflect keeps internal. */
public class b0_2 extends z_2 {
    public b0_2(g9.l_2 storageManager, j7.d_2 computation) {
    }
}
