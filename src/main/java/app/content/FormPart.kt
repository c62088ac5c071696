package app.content

/** A multipart part under the name the copied form reader uses. */
typealias FormPart = io.ktor.http.content.PartData
