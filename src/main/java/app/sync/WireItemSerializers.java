/*
 * Exposes WireItemSerializer.INSTANCE through serializer(); WireItem keeps one of these as
 * Companion.
 */
package app.sync;

import kotlinx.serialization.KSerializer;

public final class WireItemSerializers {
    public final KSerializer serializer() {
        return WireItemSerializer.INSTANCE;
    }
}
