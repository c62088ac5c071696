package app.license;

public final class SeriesCompanion {
    /**
     * This is the same serializer whose descriptor the Series constructor reports on failure.
     */
    public final ma.a_2 serializer() {
        return PodcastItemSerializer.instance;
    }
}
