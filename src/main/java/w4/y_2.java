/*
 * Keeps the Accept-Charset text and a charset in final fields; invoke returns Unit without reading
 * them or its arguments, and the Continuation is not kept.
 */
package w4;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/** HttpPlainText's render handler; it does nothing. */
public final class y_2 implements Function3 {
    public final String acceptCharset;
    public final Charset charset;

    public y_2(String acceptCharset, Charset charset, Continuation completion) {
        this.acceptCharset = acceptCharset;
        this.charset = charset;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return Unit.INSTANCE;
    }
}
