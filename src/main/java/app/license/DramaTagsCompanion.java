package app.license;

import kotlinx.serialization.KSerializer;

public final class DramaTagsCompanion {
    /**
     * Hands out the shared PageSerializer instance for this type.
     */
    public final KSerializer<SourceSnapshot> serializer() {
        return PageSerializer.INSTANCE;
    }
}
