/*
 * Holds one mutable one-argument function that starts null.
 */
package u4;

import kotlin.jvm.functions.Function1;

/** OkHttpConfig with its builder block (a), which is internal to ktor-client-okhttp. */
public final class a_2 {
    public Function1 a;
}
