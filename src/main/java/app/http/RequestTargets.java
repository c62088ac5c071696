/*
 * Sets the builder's current value to the target and returns that same builder instance, not a
 * copy.
 */
package app.http;

/** Takes a request target into a RequestBuilder. */
public final class RequestTargets {
    public static RequestBuilder apply(RequestBuilder builder, String target) {
        builder.update(target);
        return builder;
    }
}
