package app.transfer

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readTo
import kotlinx.io.RawSink

/** ktor-io's ByteReadChannel.readTo under the name the copied sink copy uses. */
suspend fun copyToSink(channel: ByteReadChannel, sink: RawSink, limit: Long): Long = channel.readTo(sink, limit)
