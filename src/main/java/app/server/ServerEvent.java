package app.server;

/** The server stop event's argument. */
public final class ServerEvent {
}
