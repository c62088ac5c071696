/*
 * Pairs a fresh RequestBuilder with an endpoint that stays null until the caller sets it.
 */
package app.request;

import app.http.Endpoint;
import app.http.RequestBuilder;

/** An HttpRequestBuilder as the client's webSocket set-up uses it (url and method). */
public final class RequestConfig {
    public final RequestBuilder builder = new RequestBuilder();
    public Endpoint endpoint;
}
