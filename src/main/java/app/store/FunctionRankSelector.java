/*
 * Returns the boxed Integer 0 for every argument and every kind, so all compared items tie.
 */
package app.store;

import kotlin.jvm.functions.Function1;

/**
 * The three ordering selectors of the module function choice (kinds 21, 22, 23); each gives every
 * function the same rank.
 */
public final class FunctionRankSelector implements Function1 {
    public final int kind;

    public FunctionRankSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object function) {
        return 0;
    }
}
