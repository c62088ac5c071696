/*
 * j holds a Computed whose d supplies the value. j stays null until a subclass or caller sets it.
 */
package s9;

/** KTypeImpl, which kotlin-reflect keeps internal; j is its computed Java type. */
public abstract class a_2 {
    public Computed j;

    /** The lazily computed Java type (d). */
    public interface Computed {
        Object d();
    }
}
