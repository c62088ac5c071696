/*
 * Describes a peer in two ways: the eleven-argument constructor fills every field for a peer-list
 * row, while the mask constructor sets only name, model and box and requires all three to have
 * been present.
 */
package app.peer;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PeerInfo {
	public static final PeerInfoCompanion Companion = new PeerInfoCompanion();

	public final String name;
	public final String model;
	public final String box;

	/** The peer-list row (PeerManager.publishPeers); the other fields stay unset for a decoded PeerInfo. */
	public String id;
	public boolean online;
	public Long syncedAt;
	public Long seenAt;
	public boolean relayed;
	public String app;
	public boolean inGroup;
	public boolean tv;

	public PeerInfo(String id, String name, String model, boolean online, Long syncedAt, Long seenAt, boolean relayed,
			String box, String app, boolean inGroup, boolean tv) {
		this.id = id;
		this.name = name;
		this.model = model;
		this.online = online;
		this.syncedAt = syncedAt;
		this.seenAt = seenAt;
		this.relayed = relayed;
		this.box = box;
		this.app = app;
		this.inGroup = inGroup;
		this.tv = tv;
	}

	public PeerInfo(int seen, String name, String model, String box) {
		// seen must have bits 1, 2 and 4 all set; for example 5 lacks model, so 5 & 7 = 5 and a
		// missing-field error naming PeerInfoSerializer's descriptor is thrown.
		if ((seen & 7) != 7) {
			PluginExceptionsKt.throwMissingFieldException(seen, 7, PeerInfoSerializer.INSTANCE.d());
			throw null;
		}
		this.name = name;
		this.model = model;
		this.box = box;
	}
}
