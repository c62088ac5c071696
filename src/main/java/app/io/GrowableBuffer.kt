/*
 * Collects bytes into one array that grows on demand, either through write or by draining a
 * ByteReadChannel until the channel reports its end.
 */
package app.io

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable

/** A byte buffer that grows as bytes are written; [size] bytes of [bytes] are valid. */
class GrowableBuffer(capacity: Int) {
    var bytes: ByteArray = ByteArray(maxOf(capacity, 16))
        private set
    var size: Int = 0

    fun write(data: ByteArray, offset: Int, length: Int) {
        if (size + length > bytes.size) {
            // Grows to the larger of double the size and the exact need, e.g. 16 bytes holding 10
            // plus a 40-byte write gives 50, not 32.
            bytes = bytes.copyOf(maxOf(bytes.size * 2, size + length))
        }
        data.copyInto(bytes, size, offset, offset + length)
        size += length
    }

    /** Reads the channel to its end. */
    suspend fun readFrom(channel: ByteReadChannel) {
        val chunk = ByteArray(8192)
        while (true) {
            val read = channel.readAvailable(chunk, 0, chunk.size)
            // A negative count marks the end of the channel; a zero count just loops to read
            // again.
            if (read < 0) break
            if (read > 0) write(chunk, 0, read)
        }
    }
}
