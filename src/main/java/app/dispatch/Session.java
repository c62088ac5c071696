/*
 * Holds an AttributeKey, a context and a Function1. On close it runs whichever Function0 is in
 * resources at that moment.
 */
package app.dispatch;

import java.io.Closeable;

import app.casemap.AttributeKey;

import ra.p_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Session implements Closeable {
    public final Object context;
    public final AttributeKey key;
    public final Function1 processor;
    public Function0 resources = new p_2(15);

    public Session(AttributeKey key, Object context, Function1 processor) {
        this.key = key;
        this.context = context;
        this.processor = processor;
    }

    @Override
    public final void close() {
        // resources is mutable, so replacing it before close() changes what runs, and each close()
        // call invokes it again.
        this.resources.invoke();
    }
}
