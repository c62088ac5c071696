/*
 * Holds a target HttpClient and a payload, plus a list of HandlerEntry pairs with one pair added
 * per addHandler call.
 */
package app.dispatch;

import java.util.ArrayList;

import app.casemap.AttributeKey;

import io.ktor.client.HttpClient;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ra.p_2;

public final class Route {
    public final ArrayList handlers = new ArrayList();
    public final p_2 queue = new p_2(15);
    public final HttpClient target;
    public final Object payload;

    public Route(AttributeKey key, HttpClient target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    public final void addHandler(Callback callback, SuspendLambda callbackFn) {
        HandlerEntry entry = new HandlerEntry(callback, callbackFn);
        // The ArrayList keeps the order of the calls, and the same pair can be added more than
        // once.
        this.handlers.add(entry);
    }
}
