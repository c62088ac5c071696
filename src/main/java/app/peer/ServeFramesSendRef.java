/*
 * A three-argument callable bound to one mutex and one client WebSocket session: C takes a
 * RelayHead, a byte payload and a continuation and forwards them, after the bound pair, to
 * RelayPeerClient.sendBinaryFrame.
 */
package app.peer;

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;

public final class ServeFramesSendRef
extends a7.i_2
implements z6.h_2
{
	public final Mutex owner;
	public final DefaultClientWebSocketSession relay;

	public ServeFramesSendRef(Mutex owner, DefaultClientWebSocketSession relay) {
		super(3, kotlin.jvm.internal.Intrinsics.Kotlin.class, "send", "serveFrames$send(Lkotlinx/coroutines/sync/Mutex;Lio/ktor/client/plugins/websocket/DefaultClientWebSocketSession;Lcom/junqee/media/zap/core/peer/RelayHead;[BLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
		this.owner = owner;
		this.relay = relay;
	}

	@Override
	public final Object C(Object ws, Object payload, Object cont) {
		// Despite its name, ws carries the RelayHead; the session comes from the bound relay
		// field.
		RelayHead relayHead = (RelayHead) ws;
		byte[] byteArr = (byte[]) payload;
		Continuation continuation = (Continuation) cont;
		return RelayPeerClient.sendBinaryFrame(owner, relay, relayHead, byteArr, continuation);
	}
}
