package app.transfer

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readTo
import kotlinx.io.RawSink

/** Reads a channel into a sink, up to a limit (ktor-io's ByteReadChannel.readTo). */
suspend fun copyToSink(channel: ByteReadChannel, sink: RawSink, limit: Long): Long = channel.readTo(sink, limit)
