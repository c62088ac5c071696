/*
 * Accepts any argument and returns Unit without touching it, whatever kind it was built with.
 */
package app.store;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The empty engine-config block of HttpClientConfig: it configures nothing. */
public final class DefaultBlock implements Function1 {
    public final int kind;

    public DefaultBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object config) {
        return Unit.INSTANCE;
    }
}
