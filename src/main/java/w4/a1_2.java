package w4;

import io.ktor.client.HttpClient;
import io.ktor.client.plugins.api.ClientHook;

/** Stand-in for the client's internal render hooks (k: after render, l: render request, m: request context). */
public final class a1_2 implements ClientHook {
    public static final a1_2 k = new a1_2();
    public static final a1_2 l = new a1_2();
    public static final a1_2 m = new a1_2();

    @Override
    public final void install(HttpClient client, Object handler) {
    }
}
