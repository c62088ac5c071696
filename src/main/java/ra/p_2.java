/*
 * d ignores kind and all other state and returns Unit.INSTANCE, so calling this callback has no
 * effect.
 */
package ra;

import kotlin.Unit;

/** An empty callback (the onClose of the client plugin copy); the kind is not read. */
public final class p_2 implements z6.a_2 {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object d() {
        return Unit.INSTANCE;
    }
}
