/*
 * Lets a Java lambda over an argument array serve as a Kotlin FunctionN; invoke hands the varargs
 * array to V.
 */
package k6;

import kotlin.jvm.functions.FunctionN;

/** A function of many arguments, called by the code as V; Kotlin sees it as a FunctionN. */
public interface d_2 extends FunctionN {
    Object V(Object[] args);

    @Override
    default Object invoke(Object... args) {
        return V(args);
    }
}
