package app.protocols;

import app.http.ContentEncoding;

/** Stand-in for URLProtocol.createOrDefault over the ContentEncoding stand-in. */
public final class Encodings {
    public static ContentEncoding forName(String name) {
        return "wss".equals(name) ? ContentEncoding.SECONDARY : "ws".equals(name) ? ContentEncoding.DEFAULT : new ContentEncoding(name);
    }
}
