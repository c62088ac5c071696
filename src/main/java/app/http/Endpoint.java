/*
 * Holds one Ktor HttpMethod, fixed at construction, for the WebSocket request code.
 */
package app.http;

import io.ktor.http.HttpMethod;

/** Wraps an io.ktor.http.HttpMethod (a final class) for the client's WebSocket set-up. */
public final class Endpoint {
    public final HttpMethod method;

    public Endpoint(HttpMethod method) {
        this.method = method;
    }
}
