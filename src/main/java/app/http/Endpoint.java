package app.http;

import io.ktor.http.HttpMethod;

/** An io.ktor.http.HttpMethod (a final class) under the name the copied webSocket set-up uses. */
public final class Endpoint {
    public final HttpMethod method;

    public Endpoint(HttpMethod method) {
        this.method = method;
    }
}
