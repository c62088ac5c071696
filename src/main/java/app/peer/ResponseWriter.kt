/*
 * Turns raw body chunks into bridge responses for delegate. It uses state as a shared first-chunk
 * flag, which is cleared after the first send.
 */
package app.peer

import java.util.Collections
import kotlin.jvm.internal.Ref

class ResponseWriter(
    private val delegate: suspend (BridgeResponse, ByteArray) -> Unit,
    private val state: Ref.BooleanRef,
    private val template: BridgeResponse,
    private val contentType: String,
) {
    suspend fun invoke(bytes: ByteArray, count: Int) {
        // only the first chunk carries the status and headers
        val headers = if (state.element) BridgeResponse(template.id, headers = Collections.singletonMap("Content-Type", contentType), status = 200) else BridgeResponse(template.id)
        // Only the first count bytes are sent, since the array may hold more than were read.
        delegate(headers, bytes.copyOf(count))
        state.element = false
    }
}
