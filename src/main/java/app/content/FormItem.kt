package app.content

/** A multipart form field under the name the copied form reader uses. */
typealias FormItem = io.ktor.http.content.PartData.FormItem
