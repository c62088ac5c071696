package app.content

/** A multipart part (Ktor's PartData). */
typealias FormPart = io.ktor.http.content.PartData
