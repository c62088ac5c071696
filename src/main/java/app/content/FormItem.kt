package app.content

/** A multipart form field (Ktor's PartData.FormItem). */
typealias FormItem = io.ktor.http.content.PartData.FormItem
