/*
 * Implementers return a raw parameter list from g and the return KType from h.
 */
package i7;

/** KCallableImpl (parameters, return type), which kotlin-reflect keeps internal. */
public interface n3_2 {
    java.util.List g();

    kotlin.reflect.KType h();
}
