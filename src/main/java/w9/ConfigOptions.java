/*
 * Whatever its kind, invoke casts the argument to JsonBuilder and sets ignoreUnknownKeys true; any
 * other argument type throws ClassCastException.
 */
package w9;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/** Configuration of a Json instance (Json { ... }): unknown keys are ignored. */
public final class ConfigOptions implements Function1 {
    public final int kind;

    public ConfigOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        ((JsonBuilder) builder).setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
