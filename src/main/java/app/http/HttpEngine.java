/*
 * Holds the OkHttp clients, keyed by any object, and the coroutine context that requests run in;
 * both fields are final and set once by the constructor.
 */
package app.http;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import okhttp3.OkHttpClient;

/** The clients and request context of Ktor's OkHttp engine. */
public final class HttpEngine {
    public final Map<Object, OkHttpClient> clients;
    public final CoroutineContext requestContext;

    public HttpEngine(Map<Object, OkHttpClient> clients, CoroutineContext requestContext) {
        this.clients = clients;
        this.requestContext = requestContext;
    }
}
