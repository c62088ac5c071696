package app.host

/** The server environment (Ktor's ApplicationEnvironment). */
typealias Host = io.ktor.server.application.ApplicationEnvironment
