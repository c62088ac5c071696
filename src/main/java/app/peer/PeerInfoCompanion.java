/*
 * Gives every caller the same PeerInfo serializer through a companion-style accessor.
 */
package app.peer;

import kotlinx.serialization.KSerializer;

public final class PeerInfoCompanion {

	/**
	 * Always returns the single shared PeerInfoSerializer instance.
	 */
	public final KSerializer<PeerInfo> serializer() {
		return PeerInfoSerializer.INSTANCE;
	}
}
