/*
 * Resume state for PeerManager.openPort with attempt, server and job fields; q saves the resume
 * value, sets resumeMask's top bit and calls openPort again with 0 and itself.
 */
package app.peer;

public final class FlowRetryContinuation extends q6.c_2 {
	public int attempt;
	public io.ktor.server.engine.EmbeddedServer handle;
	public kotlinx.coroutines.Job job;
	public Object input;
	public int resumeMask;

	public final PeerManager owner;

	public FlowRetryContinuation(PeerManager owner, q6.c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object q(Object arg) {
		this.input = arg;
		this.resumeMask = (resumeMask | 0x80000000);
		return PeerManager.openPort(owner, 0, this);
	}

}
