/*
 * compute runs the stored initializer on every call and caches nothing, so repeated calls may give
 * different results.
 */
package providers;

import kotlin.jvm.functions.Function0;

/** A lazily computed value, which kotlin-reflect keeps internal. */
public final class DeferredValue {
    public final Function0 initializer;

    public DeferredValue(Function0 initializer) {
        this.initializer = initializer;
    }

    public Object compute() {
        return this.initializer.invoke();
    }
}
