/*
 * Creates its own Events instance along with the bus and forwards subscribe calls to it unchanged.
 */
package app.events;

import io.ktor.events.EventDefinition;
import io.ktor.events.Events;

import kotlin.jvm.functions.Function1;

/** Wraps an io.ktor.events.Events (a final class) for the server set-up. */
public final class EventBus {
    public final Events events = new Events();

    public final void subscribe(EventDefinition definition, Function1 handler) {
        this.events.subscribe(definition, handler);
    }
}
