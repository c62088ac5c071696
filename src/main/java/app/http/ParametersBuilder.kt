package app.http

/** Ktor's parameters builder under the name the copied form reader uses. */
typealias ParametersBuilder = io.ktor.http.ParametersBuilder
