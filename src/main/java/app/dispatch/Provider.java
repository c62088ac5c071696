/*
 * Keeps a Ktor Sender and a CoroutineContext; its a0_2 override d() returns that same context
 * unchanged.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;

import io.ktor.client.plugins.api.Send.Sender;

import z9.a0_2;

public final class Provider implements a0_2 {
    public final Sender client;
    public final CoroutineContext config;

    public Provider(Sender client, CoroutineContext config) {
        this.client = client;
        this.config = config;
    }

    @Override
    public final CoroutineContext d() {
        return this.config;
    }
}
