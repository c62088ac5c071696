package app.license;

public final class DramaTagsCompanion {
    /**
     * Hands out the shared PageSerializer instance for this type.
     */
    public final ma.a_2 serializer() {
        return PageSerializer.INSTANCE;
    }
}
