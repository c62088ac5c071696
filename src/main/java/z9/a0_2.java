/*
 * getCoroutineContext forwards to d, so implementing d alone yields a complete CoroutineScope.
 */
package z9;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope whose context the code reads as d. */
public interface a0_2 extends CoroutineScope {
    CoroutineContext d();

    @Override
    default CoroutineContext getCoroutineContext() {
        return d();
    }
}
