package app.peer;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion2 {

	/**
	 * Always returns the single shared SealedSerializer instance.
	 */
	public final KSerializer<PeerInfo> serializer() {
		return SealedSerializer.INSTANCE;
	}
}
