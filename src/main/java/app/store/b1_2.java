package app.store;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the three ordering selectors of Ktor's module function choice (kinds 21, 22, 23);
 * each gives the same rank to every function here.
 */
public final class b1_2 implements Function1 {
    public final int kind;

    public b1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object function) {
        return 0;
    }
}
