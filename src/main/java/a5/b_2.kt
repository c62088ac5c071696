package a5

/** The client request under the name the copied HttpCallValidator handlers use. */
typealias b_2 = io.ktor.client.request.HttpRequest
