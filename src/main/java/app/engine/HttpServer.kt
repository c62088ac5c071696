package app.engine

/** Stand-in for a server engine as its request-timeout block reads it (settings.timeoutMillis). */
class HttpServer(val settings: Settings) {
    class Settings(val timeoutMillis: Long)
}
