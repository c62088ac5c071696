/*
 * Settings holds one value, and HttpServer only exposes it through settings.
 */
package app.engine

/** A server engine as its request-timeout block reads it (settings.timeoutMillis). */
class HttpServer(val settings: Settings) {
    class Settings(val timeoutMillis: Long)
}
