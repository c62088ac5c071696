package w5

/** A successful route selector result under the name the copied segment matcher uses. */
typealias n_2 = io.ktor.server.routing.RouteSelectorEvaluation.Success
