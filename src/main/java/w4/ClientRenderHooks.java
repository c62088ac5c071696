/*
 * Each constant is its own instance of this class, equal only to itself; install receives the
 * client and handler but changes neither, whichever constant it is called on.
 */
package w4;

import io.ktor.client.HttpClient;
import io.ktor.client.plugins.api.ClientHook;

/** The client's render stage hooks: after render, render request and request context (Ktor's own are internal). */
public final class ClientRenderHooks implements ClientHook {
    public static final ClientRenderHooks AFTER_RENDER = new ClientRenderHooks();
    public static final ClientRenderHooks RENDER_REQUEST = new ClientRenderHooks();
    public static final ClientRenderHooks REQUEST_CONTEXT = new ClientRenderHooks();

    @Override
    public final void install(HttpClient client, Object handler) {
    }
}
