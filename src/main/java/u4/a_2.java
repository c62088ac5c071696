package u4;

import kotlin.jvm.functions.Function1;

/** Stand-in for OkHttpConfig, whose builder block (a) is internal to ktor-client-okhttp. */
public final class a_2 {
    public Function1 a;
}
