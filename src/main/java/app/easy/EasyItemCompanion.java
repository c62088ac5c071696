/*
 * Gives callers the shared EasyItemSerializer singleton through EasyItem.Companion.
 */
package app.easy;

import kotlinx.serialization.KSerializer;

public final class EasyItemCompanion {
    public final KSerializer serializer() {
        return EasyItemSerializer.INSTANCE;
    }
}
