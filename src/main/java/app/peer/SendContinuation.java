/*
 * Resume state for RelayPeerClient.sendBinaryFrame, holding a mutex, relay head, payload and
 * client session; q calls it again with four nulls and itself.
 */
package app.peer;

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

public final class SendContinuation extends q6.c_2 {
	public Object input;
	public int resumeMask;

	public Mutex relay;
	public RelayHead session;
	public byte[] payload;
	public int resumeMask2;
	public DefaultClientWebSocketSession client;

	public SendContinuation(Continuation completion) {
		super(completion);
	}

	@Override
	public final Object q(Object result) {
		this.input = result;
		// The top bit goes into resumeMask2; resumeMask is left untouched.
		this.resumeMask2 = (resumeMask2 | 0x80000000);
		return RelayPeerClient.sendBinaryFrame(null, null, null, null, this);
	}
}
