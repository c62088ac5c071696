/*
 * Two separate EventDefinition instances; start and ready listeners are told apart only by which
 * instance they use.
 */
package app.lifecycle;

import io.ktor.events.EventDefinition;

/** The application start events. */
public final class LifecycleEvents {
    public static final EventDefinition startEvent = new EventDefinition();
    public static final EventDefinition readyEvent = new EventDefinition();
}
