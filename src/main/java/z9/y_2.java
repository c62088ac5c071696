package z9;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** A coroutine exception handler, called by the code as o (exception first). */
public interface y_2 extends CoroutineExceptionHandler {
    void o(Throwable exception, CoroutineContext context);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        o(exception, context);
    }
}
