package app.peer;

public final class JoinAskSerializerCompanion
{
	/**
	 * Always returns the shared JoinAskSerializer instance.
	 */
	public final ma.a_2 serializer() {
		return JoinAskSerializer.INSTANCE;
	}
}
