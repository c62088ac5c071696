package app.dispatch;

import q6.i_2;

/**
 * Pairs a Callback with the event object it was registered with.
 */
public final class HandlerEntry {
    public final Callback handler;
    public final i_2 event;

    public HandlerEntry(Callback handler, i_2 cb) {
        this.handler = handler;
        this.event = cb;
    }
}
