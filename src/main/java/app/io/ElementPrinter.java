/*
 * invoke casts each element to ChannelSlot and returns its channelKey, so any other element type
 * fails with ClassCastException.
 */
package app.io;

import app.store.ChannelSlot;

import kotlin.jvm.functions.Function1;

/** joinToString transforms; kind 1 prints a channel slot as its channel key. */
public final class ElementPrinter implements Function1 {
    public final int kind;

    public ElementPrinter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return ((ChannelSlot) value).channelKey;
    }
}
