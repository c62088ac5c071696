package app.stream

/** A reader scope (its channel) under the name the copied suspend task uses. */
typealias ByteReadChannelHolder = io.ktor.utils.io.ReaderScope
