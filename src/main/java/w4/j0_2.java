package w4;

import io.ktor.client.HttpClient;
import io.ktor.client.plugins.api.ClientHook;

/** Stand-in for the client's internal receive hooks (k: after receive, l: receive error, m: request error). */
public final class j0_2 implements ClientHook {
    public static final j0_2 k = new j0_2();
    public static final j0_2 l = new j0_2();
    public static final j0_2 m = new j0_2();

    @Override
    public final void install(HttpClient client, Object handler) {
    }
}
