package app.http;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import okhttp3.OkHttpClient;

/** Stand-in for the private state of Ktor's OkHttpEngine: its clients and request context. */
public final class HttpEngine {
    public final Map<Object, OkHttpClient> clients;
    public final CoroutineContext requestContext;

    public HttpEngine(Map<Object, OkHttpClient> clients, CoroutineContext requestContext) {
        this.clients = clients;
        this.requestContext = requestContext;
    }
}
