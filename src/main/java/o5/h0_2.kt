package o5

/** The embedded server under the name the copied module start uses. */
typealias h0_2 = io.ktor.server.engine.EmbeddedServer<*, *>
