package app.stream

/** A reader scope and its channel (ktor-io's ReaderScope). */
typealias ByteReadChannelHolder = io.ktor.utils.io.ReaderScope
