/*
 * Rebuilds length-prefixed frames from byte chunks of any size, decrypts each complete frame and
 * routes it. The first decrypted frame is a JSON reply head whose sizes go to sink, and every
 * later frame goes to responder. Bytes after a complete frame stay in the buffer for the next
 * call. Because frameIndex and state are shared refs, the per-frame index and the head flag
 * persist across calls.
 */
package app.peer

import buffer.ChunkBuffer
import app.license.DeviceUnreachableException
import kotlin.jvm.internal.Ref

class FrameForwarder(
    private val buffer: ChunkBuffer,
    private val connection: PeerConnection,
    private val counter: Long,
    private val frameIndex: Ref.IntRef,
    private val state: Ref.BooleanRef,
    private val sink: suspend (Long, Long, Long) -> Unit,
    private val responder: suspend (ByteArray) -> Unit,
) {
    suspend fun invoke(bytes: ByteArray, count: Int) {
        buffer.write(bytes, 0, count)
        while (true) {
            if (buffer.size < 4) break
            val c = buffer.bytes
            // each frame starts with a 4-byte big-endian length
            val frameLength = ((c[0].toInt() and 0xff) shl 24) or ((c[1].toInt() and 0xff) shl 16) or ((c[2].toInt() and 0xff) shl 8) or (c[3].toInt() and 0xff)
            if (frameLength < 0) throw IllegalArgumentException("invalid frame length: $frameLength")
            if (buffer.size - 4 < frameLength) break
            val records = c.copyOfRange(4, frameLength + 4)
            val remainder = buffer.bytes.copyOfRange(frameLength + 4, buffer.size)
            buffer.size = 0
            buffer.write(remainder, 0, remainder.size)
            val cipher = connection.cipher
            val index = frameIndex.element++
            val frame = cipher.decrypt(false, counter, index, records)
            if (!state.element) {
                // the first frame carries the reply head
                val response = CryptoUtils.json.decodeFromString(FileReplyHead.serializer(), frame.decodeToString())
                response.error?.let { throw DeviceUnreachableException(it, 0) }
                sink(response.contentLength, response.rangeStart, response.rangeEnd)
                state.element = true
            } else {
                responder(frame)
            }
        }
    }
}
