/*
 * Keeps three timeout values as public final fields, each possibly null; invoke ignores its three
 * arguments and returns Unit, so the values are read only through the fields.
 */
package t4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** HttpTimeout's send handler: it holds the request, connect and socket timeouts and does nothing else. */
public final class TimeoutSendHandler implements Function3 {
    public final Long requestTimeout;
    public final Long connectTimeout;
    public final Long socketTimeout;

    /**
     * The Continuation argument is accepted and not stored.
     */
    public TimeoutSendHandler(Long requestTimeout, Long connectTimeout, Long socketTimeout, Continuation completion) {
        this.requestTimeout = requestTimeout;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}
