/*
 * Maps a protocol name to a ContentEncoding: "wss" and "ws" get the shared constants, and any
 * other name gets a new instance on each call.
 */
package app.protocols;

import app.http.ContentEncoding;

/** URLProtocol.createOrDefault over the app's URL protocol type (ContentEncoding). */
public final class Encodings {
    public static ContentEncoding forName(String name) {
        return "wss".equals(name) ? ContentEncoding.SECONDARY : "ws".equals(name) ? ContentEncoding.DEFAULT : new ContentEncoding(name);
    }
}
