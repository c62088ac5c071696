/*
 * invoke hands all three arguments, in the same order, to C, so a lambda for C serves wherever
 * Kotlin expects a Function3.
 */
package z6;

import kotlin.jvm.functions.Function3;

/** A function of three arguments, called by the code as C; Kotlin sees it as a Function3. */
public interface h_2 extends Function3 {
    Object C(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return C(first, second, third);
    }
}
