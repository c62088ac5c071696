package app.server

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyAndClose

/** ktor-io's ByteReadChannel.copyAndClose under the name the copied channel copy uses. */
suspend fun copyChannel(from: ByteReadChannel, to: ByteWriteChannel): Long = from.copyAndClose(to)
