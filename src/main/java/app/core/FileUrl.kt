/*
 * Wraps a path as a File and fails construction with IllegalArgumentException unless the path
 * names an existing regular file.
 */
package app.core

import java.io.File

/** A file to serve: an absolute path whose relative part was checked; it must name an existing file. */
class FileUrl(val path: String) {
    val file: File = File(path)

    init {
        require(path.isNotEmpty() && '\u0000' !in path) { "path" }
        require(file.isFile) { "missing" }
    }
}
