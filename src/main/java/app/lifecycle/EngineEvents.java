package app.lifecycle;

import io.ktor.events.EventDefinition;

/** Stand-in for the engine's stop event. */
public final class EngineEvents {
    public static final EventDefinition shutdown = new EventDefinition();
}
