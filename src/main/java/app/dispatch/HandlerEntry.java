/*
 * Pairs a Callback with a suspend lambda; Route.addHandler creates one pair per call and stores
 * it.
 */
package app.dispatch;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HandlerEntry {
    public final Callback handler;
    public final SuspendLambda event;

    public HandlerEntry(Callback handler, SuspendLambda cb) {
        this.handler = handler;
        this.event = cb;
    }
}
