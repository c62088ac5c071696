/*
 * An immutable record of an incoming ask: request type, asking peer's key, name and arrival time,
 * with value equality over all four fields.
 */
package app.peer;

public final class RemoteAsk {
	public final String req;

	public final String name;

	public final String peer;

	public final long at;

	public RemoteAsk(String type, String peer, String name, long at) {
		// Only peer and name are null-checked here; req is stored as given.
		peer.getClass();
		name.getClass();
		this.req = type;
		this.peer = peer;
		this.name = name;
		this.at = at;
	}

	/** When the ask came in (PeerManager's name for at). */
	public final long getAskedAt() {
		return at;
	}

	/** The asking peer's key (PeerManager's name for peer). */
	public final String getKey() {
		return peer;
	}

	public final boolean equals(Object object) {
		if (this != object) {
			if (object instanceof RemoteAsk) {
				RemoteAsk object2 = (RemoteAsk) object;
				// Two asks are equal only when req, peer, name and at all match; the same four
				// fields feed hashCode.
				if (req.equals(object2.req) && a7.k_2.b(peer, object2.peer) && a7.k_2.b(name, object2.name) && at == object2.at) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	public final int hashCode() {
		int hashCode = j4.s_2.a(j4.s_2.a(req.hashCode() * 31, 31, peer), 31, name);
		return Long.hashCode(at) + hashCode;
	}

	public final String toString() {
		// Output takes the form RemoteAsk(req=..., peer=..., name=..., at=...).
		StringBuilder sb = j4.s_2.l("RemoteAsk(req=", req, ", peer=", peer, ", name=");
		sb.append(name);
		sb.append(", at=");
		sb.append(at);
		sb.append(")");
		return sb.toString();
	}
}
