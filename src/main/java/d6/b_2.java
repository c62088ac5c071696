/*
 * Creates a Ktor simple logger under the given name and wraps it in nb.b_2.
 */
package d6;

import io.ktor.util.logging.KtorSimpleLoggerJvmKt;

/** io.ktor.util.logging.KtorSimpleLogger over the nb.b_2 wrapper. */
public final class b_2 {
    public static nb.b_2 a(String name) {
        return new nb.b_2(KtorSimpleLoggerJvmKt.KtorSimpleLogger(name));
    }
}
