package e5

/** The status code class under the name the copied host-header check uses. */
typealias z_2 = io.ktor.http.HttpStatusCode
