package app.server;

/** Stand-in for the server stop event's argument. */
public final class ServerEvent {
}
