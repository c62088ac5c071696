package app.license;

import kotlinx.serialization.KSerializer;

public final class PodcastFeedCompanion {

    /**
     * Always returns the shared PodcastFeedSerializer instance.
     */
    public final KSerializer serializer() {
        return PodcastFeedSerializer.INSTANCE;
    }
}
