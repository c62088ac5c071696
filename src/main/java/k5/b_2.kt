package k5

/** The server application under the name the copied module start uses. */
typealias b_2 = io.ktor.server.application.Application
