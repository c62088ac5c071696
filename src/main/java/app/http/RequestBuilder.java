/*
 * Holds an encoding and a current value; update overwrites current, and RequestTargets.apply uses
 * it to store a target string.
 */
package app.http;

/** The URL of the client's WebSocket set-up: its protocol and the target it was taken from. */
public final class RequestBuilder {
    public ContentEncoding encoding;
    public Object current;

    public final void update(Object current) {
        this.current = current;
    }
}
