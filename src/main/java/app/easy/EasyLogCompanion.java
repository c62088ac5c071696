/*
 * Gives callers the shared EasyLogSerializer singleton through EasyLog.Companion.
 */
package app.easy;

import kotlinx.serialization.KSerializer;

public final class EasyLogCompanion {
    public final KSerializer serializer() {
        return EasyLogSerializer.INSTANCE;
    }
}
