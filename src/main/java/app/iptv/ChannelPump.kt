/*
 * Waits for the session, closes it, then drains the byte channel. The drain runs whether closing
 * succeeds or throws, and a close failure is rethrown after it.
 */
package app.iptv

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.discard
import kotlinx.coroutines.CompletableDeferred

class ChannelPump(
    @JvmField val source: CompletableDeferred<CloseableSession2>,
    @JvmField val channel: ByteChannel,
) : ChannelTask() {
    override suspend fun invoke() {
        try {
            source.await().close()
        } catch (closed: Throwable) {
            channel.discard(Long.MAX_VALUE)
            throw closed
        }
        channel.discard(Long.MAX_VALUE)
    }

    suspend fun pump() = invoke()
}
