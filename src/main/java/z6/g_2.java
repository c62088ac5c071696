/*
 * invoke passes both arguments, in order, to E, so a Java lambda for E serves as a Function2.
 */
package z6;

import kotlin.jvm.functions.Function2;

/** A function of two arguments, called by the code as E; Kotlin sees it as a Function2. */
public interface g_2 extends Function2 {
    Object E(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return E(first, second);
    }
}
