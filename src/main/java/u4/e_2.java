/*
 * s builds one OkHttpClient on first read and shares it across all instances; n holds each
 * instance's config.
 */
package u4;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

/** OkHttpEngine with its config (n) and shared prototype client (s), which are private in Ktor. */
public final class e_2 {
    public static final Lazy s = LazyKt.lazy(OkHttpClient::new);

    public final a_2 n;

    public e_2(a_2 config) {
        this.n = config;
    }
}
