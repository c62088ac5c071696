package providers;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin-reflect's internal lazily computed value. */
public final class DeferredValue {
    public final Function0 initializer;

    public DeferredValue(Function0 initializer) {
        this.initializer = initializer;
    }

    public Object compute() {
        return this.initializer.invoke();
    }
}
