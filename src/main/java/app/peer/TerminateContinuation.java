/*
 * Resume state for PeerManager.postMessage; q saves the resume value, sets resumeMask's top bit
 * and calls postMessage again with three nulls and itself.
 */
package app.peer;

public final class TerminateContinuation extends q6.c_2 {
	public Object input;
	public int resumeMask;

	public final PeerManager owner;

	public TerminateContinuation(PeerManager owner, q6.c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object q(Object arg) {
		this.input = arg;
		this.resumeMask = (resumeMask | 0x80000000);
		return owner.postMessage(null, null, null, this);
	}

}
