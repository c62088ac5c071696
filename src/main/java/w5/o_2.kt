package w5

/** A route selector result under the name the copied segment matcher uses. */
typealias o_2 = io.ktor.server.routing.RouteSelectorEvaluation
