package app.peer;

public final class SerializerCompanion2 {

	/**
	 * Always returns the single shared SealedSerializer instance.
	 */
	public final ma.a_2 serializer() {
		return SealedSerializer.INSTANCE;
	}
}
