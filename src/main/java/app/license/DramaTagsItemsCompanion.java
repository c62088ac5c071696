/*
 * Gives DramaTagsItems access to its shared DramaTagsItemsSerializer instance.
 */
package app.license;

import kotlinx.serialization.KSerializer;

public final class DramaTagsItemsCompanion {
    public final KSerializer<DramaTagsItems> serializer() {
        return DramaTagsItemsSerializer.INSTANCE;
    }
}
