/*
 * A single shared EventDefinition; raising and subscribing both have to use this same instance.
 */
package app.lifecycle;

import io.ktor.events.EventDefinition;

/** The engine's stop event. */
public final class EngineEvents {
    public static final EventDefinition shutdown = new EventDefinition();
}
