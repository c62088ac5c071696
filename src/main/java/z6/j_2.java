/*
 * Lets a lambda for k serve as a Function5; invoke forwards the first four arguments as they are.
 */
package z6;

import java.io.Serializable;
import kotlin.jvm.functions.Function5;

/** A function of five arguments, called by the code as k; Kotlin sees it as a Function5. */
public interface j_2 extends Function5 {
    Object k(Object first, Object second, Object third, Object fourth, Serializable fifth);

    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        // Only the fifth argument is cast; a value that is not Serializable throws
        // ClassCastException before k runs.
        return k(first, second, third, fourth, (Serializable) fifth);
    }
}
