package app.peer

import java.util.Collections
import kotlin.jvm.internal.Ref

class ResponseWriter(
    private val delegate: suspend (BridgeResponse, ByteArray) -> Unit,
    private val state: Ref.BooleanRef,
    private val template: BridgeResponse,
    private val contentType: String,
) {
    /** RelayPeerClient's form; the last argument is not used. */
    constructor(
        delegate: suspend (BridgeResponse, ByteArray) -> Unit,
        state: Ref.BooleanRef,
        template: BridgeResponse,
        contentType: String,
        unused: Any?
    ) : this(delegate, state, template, contentType)

    suspend fun invoke(bytes: ByteArray, count: Int) {
        // only the first chunk carries the status and headers
        val headers = if (state.element) BridgeResponse(template.id, headers = Collections.singletonMap("Content-Type", contentType), status = 200) else BridgeResponse(template.id)
        delegate(headers, bytes.copyOf(count))
        state.element = false
    }
}
