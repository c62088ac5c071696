/*
 * Hands out the single EasyNowStateSerializer object as EasyNowState's serializer.
 */
package app.easy;

import kotlinx.serialization.KSerializer;

public final class EasyNowStateCompanion {
    public final KSerializer serializer() {
        return EasyNowStateSerializer.INSTANCE;
    }
}
