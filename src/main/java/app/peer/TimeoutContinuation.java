/*
 * Resume state for PeerManager.pruneRecent holding a relay mutex, a timeout in milliseconds and a
 * state-flow timer; q saves the resume value, sets resumeMask's top bit and calls pruneRecent
 * again with itself.
 */
package app.peer;

import kotlinx.coroutines.sync.Mutex;

public final class TimeoutContinuation extends q6.c_2 {
	public Object input;
	public int resumeMask;

	public final PeerManager owner;

	public Mutex relay;
	public long timeoutMillis;
	public kotlinx.coroutines.flow.MutableStateFlow timer;

	public TimeoutContinuation(PeerManager owner, q6.c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object q(Object arg) {
		this.input = arg;
		this.resumeMask = (resumeMask | 0x80000000);
		return PeerManager.pruneRecent(owner, this);
	}

}
