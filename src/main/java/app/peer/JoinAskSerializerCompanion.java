/*
 * Returns the single JoinAskSerializer instance built in that class's static initializer.
 */
package app.peer;

import kotlinx.serialization.KSerializer;

public final class JoinAskSerializerCompanion
{
	public final KSerializer serializer() {
		return JoinAskSerializer.INSTANCE;
	}
}
