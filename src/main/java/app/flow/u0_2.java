package app.flow;

import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.HttpSend;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for HttpSend, whose interceptor list is private; b is the real plugin key. */
public final class u0_2 {
    public static final HttpClientPlugin b = HttpSend.Plugin;
    public final List a = new ArrayList();
}
