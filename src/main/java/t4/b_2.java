package t4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** Stand-in for HttpTimeout's compiled send handler (request, connect, socket timeouts); it does nothing. */
public final class b_2 implements Function3 {
    public final Long requestTimeout;
    public final Long connectTimeout;
    public final Long socketTimeout;

    public b_2(Long requestTimeout, Long connectTimeout, Long socketTimeout, Continuation completion) {
        this.requestTimeout = requestTimeout;
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}
