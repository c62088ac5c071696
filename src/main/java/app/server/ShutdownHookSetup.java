package app.server;

import app.events.EventBus;

/** Stand-in for the EmbeddedServer as its shutdown-hook set-up reads it (its monitor). */
public final class ShutdownHookSetup {
    public final EventBus events = new EventBus();
}
