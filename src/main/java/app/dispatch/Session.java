package app.dispatch;

import java.io.Closeable;

import app.casemap.AttributeKey;

import ra.p_2;

import z6.a_2;
import z6.e_2;

public final class Session implements Closeable {
    public final Object context;
    public final AttributeKey key;
    public final e_2 processor;
    public a_2 resources = new p_2(15);

    public Session(AttributeKey key, Object context, e_2 processor) {
        this.key = key;
        this.context = context;
        this.processor = processor;
    }

    @Override
    public final void close() {
        // Releasing is left to the current resources object. The field is not final, so a
        // replacement made before close is the one released.
        this.resources.d();
    }
}
