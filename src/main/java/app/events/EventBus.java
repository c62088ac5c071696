package app.events;

import io.ktor.events.EventDefinition;
import io.ktor.events.Events;

import kotlin.jvm.functions.Function1;

/** An io.ktor.events.Events (a final class) under the name the copied set-up uses. */
public final class EventBus {
    public final Events events = new Events();

    public final void subscribe(EventDefinition definition, Function1 handler) {
        this.events.subscribe(definition, handler);
    }
}
