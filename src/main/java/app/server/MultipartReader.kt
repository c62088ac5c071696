package app.server

/** Multipart data under the name the copied part flow uses. */
typealias MultipartReader = io.ktor.http.content.MultiPartData
