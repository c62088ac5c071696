/*
 * A five-argument function object keeping only a fallback charset; invoke returns Unit whatever
 * context, response, content, type or continuation it receives.
 */
package w4;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;

/** HttpPlainText's response-body handler; it does nothing. */
public final class z_2 implements Function5 {
    public final Charset fallback;

    public z_2(Charset fallback, Continuation completion) {
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object context, Object response, Object content, Object type, Object completion) {
        return Unit.INSTANCE;
    }
}
