package app.server

/** Multipart data (Ktor's MultiPartData). */
typealias MultipartReader = io.ktor.http.content.MultiPartData
