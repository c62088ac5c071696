/*
 * Gives access to the shared DramaTagItemSerializer instance for DramaTagItem.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class DramaTagItemCompanion {
    public final KSerializer serializer() {
        return DramaTagItemSerializer.INSTANCE;
    }
}
