package app.host

/** The server environment under the name the copied ServerConfig constructor uses. */
typealias Host = io.ktor.server.application.ApplicationEnvironment
