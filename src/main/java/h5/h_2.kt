package h5

/** Outgoing content under the name the copied render interceptor uses. */
typealias h_2 = io.ktor.http.content.OutgoingContent
