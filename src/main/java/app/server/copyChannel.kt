package app.server

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyAndClose

/** Copies a channel into another and closes it (ktor-io's ByteReadChannel.copyAndClose). */
suspend fun copyChannel(from: ByteReadChannel, to: ByteWriteChannel): Long = from.copyAndClose(to)
