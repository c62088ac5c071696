/*
 * Implementers give the parameter's kind from n and its KType from p.
 */
package i7;

/** KParameterImpl (kind, type), which kotlin-reflect keeps internal. */
public interface r3_2 {
    kotlin.reflect.KParameter.Kind n();

    kotlin.reflect.KType p();
}
