package app.http;

/** Stand-in for the two URL protocols of the client's webSocket set-up (WS and WSS). */
public final class ContentEncoding {
    public static final ContentEncoding DEFAULT = new ContentEncoding("ws");
    public static final ContentEncoding SECONDARY = new ContentEncoding("wss");

    public final String name;

    public ContentEncoding(String name) {
        this.name = name;
    }
}
