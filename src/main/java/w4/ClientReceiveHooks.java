/*
 * Three separate shared instances serve as distinct hooks, told apart by reference since equals is
 * not overridden; install has an empty body, so installing any of them leaves the client and
 * handler untouched.
 */
package w4;

import io.ktor.client.HttpClient;
import io.ktor.client.plugins.api.ClientHook;

/** The client's receive stage hooks: after receive, receive error and request error (Ktor's own are internal). */
public final class ClientReceiveHooks implements ClientHook {
    public static final ClientReceiveHooks AFTER_RECEIVE = new ClientReceiveHooks();
    public static final ClientReceiveHooks RECEIVE_ERROR = new ClientReceiveHooks();
    public static final ClientReceiveHooks REQUEST_ERROR = new ClientReceiveHooks();

    @Override
    public final void install(HttpClient client, Object handler) {
    }
}
