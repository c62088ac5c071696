/*
 * Each invoke returns a new Attributes built with concurrent = true, so callers of this factory
 * never share one map.
 */
package app.defaults;

import io.ktor.util.AttributesJvmKt;

import kotlin.jvm.functions.Function0;

/** The { Attributes(concurrent = true) } factory lambda. */
public final class Factories implements Function0 {
    public final int kind;

    public Factories(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return AttributesJvmKt.Attributes(true);
    }
}
