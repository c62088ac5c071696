/*
 * Static throw helpers: each joins its arguments into a message by plain string concatenation and
 * throws, so none returns normally even though all are declared void.
 */
package a6;

import kotlinx.serialization.UnknownFieldException;

/** Failures raised by the serializers and the library code. */
public final class b_2 {
    private b_2() {
    }

    /** An element index the serializer does not know. */
    public static void a(int index) {
        throw new UnknownFieldException(index);
    }

    /** A failed requirement. */
    public static void j(String prefix, Object value, String suffix) {
        // With prefix "size ", value 3 and suffix " too big", the message reads "size 3 too big";
        // a null value concatenates as "null".
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    /** kotlin-reflect's internal error, for a value the reflection helpers cannot resolve. */
    public static void r(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /** kotlin-reflect's internal error with two values. */
    public static void k(String prefix, Object first, String middle, Object second) {
        throw new IllegalStateException(prefix + first + middle + second);
    }
}
