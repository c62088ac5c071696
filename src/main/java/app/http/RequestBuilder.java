package app.http;

/** Stand-in for a URLBuilder as the client's webSocket set-up uses it (protocol and port). */
public final class RequestBuilder {
    public ContentEncoding encoding;
    public Object current;

    public final void update(Object current) {
        this.current = current;
    }
}
