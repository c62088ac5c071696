/*
 * Lets a Java lambda written for apply serve as a Kotlin Function1; invoke forwards to it.
 */
package function;

import kotlin.jvm.functions.Function1;

/** A function of one argument, called by the code as apply; Kotlin sees it as a Function1. */
public interface Consumer extends Function1 {
    Object apply(Object arg);

    @Override
    default Object invoke(Object arg) {
        return apply(arg);
    }
}
