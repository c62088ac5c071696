/*
 * Each instance owns a separate EventBus, created together with it.
 */
package app.server;

import app.events.EventBus;

/** The EmbeddedServer as its shutdown-hook set-up reads it (its monitor). */
public final class ShutdownHookSetup {
    public final EventBus events = new EventBus();
}
