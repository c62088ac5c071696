/*
 * Lets a collector implement only g; emit passes each value and continuation to g and returns its
 * result.
 */
package ca;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** A flow collector, called by the code as g. */
public interface e_2 extends FlowCollector {
    Object g(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return g(value, continuation);
    }
}
