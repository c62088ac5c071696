/*
 * Resume state for PeerManager.receiveHello holding a relay mutex, token, payload, routing
 * context, timeout and result; q saves the resume value, sets resumeMask's top bit and calls
 * receiveHello again with null and itself.
 */
package app.peer;

import kotlinx.coroutines.sync.Mutex;

public final class ResolveContinuation extends q6.c_2 {
	public Object input;
	public int resumeMask;

	public final PeerManager owner;

	public Mutex relay;
	public String token;
	public byte[] payload;
	public io.ktor.server.routing.RoutingContext request;
	public Long timeout;
	public Object result;

	public ResolveContinuation(PeerManager owner, q6.c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object q(Object arg) {
		this.input = arg;
		this.resumeMask = (resumeMask | 0x80000000);
		return PeerManager.receiveHello(owner, null, this);
	}

}
