/*
 * Each instance carries only its scheme text in name; DEFAULT and SECONDARY are created once and
 * shared.
 */
package app.http;

/** The two URL protocols of the client's WebSocket set-up: ws (DEFAULT) and wss (SECONDARY). */
public final class ContentEncoding {
    public static final ContentEncoding DEFAULT = new ContentEncoding("ws");
    public static final ContentEncoding SECONDARY = new ContentEncoding("wss");

    public final String name;

    public ContentEncoding(String name) {
        this.name = name;
    }
}
