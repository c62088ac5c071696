/*
 * Each instance starts with a new empty ArrayList in a, and b is one static reference to
 * HttpSend's plugin, shared by all instances.
 */
package app.flow;

import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.HttpSend;

import java.util.ArrayList;
import java.util.List;

/** HttpSend's interceptor list (private in Ktor), kept here empty; b is Ktor's plugin key. */
public final class u0_2 {
    public static final HttpClientPlugin b = HttpSend.Plugin;
    public final List a = new ArrayList();
}
