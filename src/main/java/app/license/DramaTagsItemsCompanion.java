package app.license;

public final class DramaTagsItemsCompanion {
    /**
     * Hands out the single shared DramaTagsItemsSerializer instance.
     */
    public final ma.a_2 serializer() {
        return DramaTagsItemsSerializer.INSTANCE;
    }
}
