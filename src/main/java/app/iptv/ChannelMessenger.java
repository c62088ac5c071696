/*
 * Captures a CloseableSession2 and a header name as a two-argument coroutine body, but invoke
 * returns Unit.INSTANCE at once without reading either field.
 */
package app.iptv;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The sequence block that lists the values of name in session, as HttpHeadersMap.getAll does; it
 * yields nothing.
 */
public final class ChannelMessenger implements Function2 {
    public final CloseableSession2 session;
    public final String name;

    /**
     * The continuation argument is accepted here and not kept.
     */
    public ChannelMessenger(CloseableSession2 session, String name, Continuation completion) {
        this.session = session;
        this.name = name;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return Unit.INSTANCE;
    }
}
