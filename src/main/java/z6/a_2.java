/*
 * Kotlin's invoke forwards to the single abstract method d, so a Java lambda written for d serves
 * as a Function0.
 */
package z6;

import kotlin.jvm.functions.Function0;

/** A function without arguments, called by the code as d; Kotlin sees it as a Function0. */
public interface a_2 extends Function0 {
    Object d();

    @Override
    default Object invoke() {
        return d();
    }
}
