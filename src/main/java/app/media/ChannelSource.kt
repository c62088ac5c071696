/*
 * Pairs a Ktor ByteChannel with a slot for the failure that closed it; close() flushes buffered
 * bytes before closing.
 */
package app.media

import io.ktor.utils.io.ByteChannel

/** A byte channel that a producer fills; [closeToken] records the first failure that closed it. */
class ChannelSource(@JvmField val channel: ByteChannel) {
    @JvmField
    var closeToken: Any? = null

    /** Flushes what was written and closes the channel. */
    suspend fun close() {
        channel.flushAndClose()
    }
}
