/*
 * invoke hands its argument unchanged to a, so any lambda written for a works as a Function1.
 */
package z6;

import kotlin.jvm.functions.Function1;

/** A function of one argument, called by the code as a; Kotlin sees it as a Function1. */
public interface e_2 extends Function1<Object, Object> {
    Object a(Object arg);

    @Override
    default Object invoke(Object arg) {
        return a(arg);
    }
}
