/*
 * Carries state for resuming PeerManager.helloPeer. q stores the resume value in input, sets the
 * top bit of resumeMask and calls helloPeer again with null for all six other arguments, so this
 * object is the only argument carrying data.
 */
package app.peer;

import app.bridge.DispatchHolder;
import java.util.Map;

public final class ConnectContinuation extends q6.c_2 {
	public Object input;
	public int resumeMask;

	public final PeerManager owner;

	public DispatchHolder session;
	public String host;
	public Integer port;
	public String token;
	public String clientName;
	public String clientModel;

	public PeerClient client;
	public PeerRequest request;
	public Map headers;
	public byte[] body;
	public PeerResponse response;

	public ConnectContinuation(PeerManager owner, q6.c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object q(Object arg) {
		this.input = arg;
		this.resumeMask = (resumeMask | 0x80000000);
		return owner.helloPeer(null, null, null, null, null, null, this);
	}
}
