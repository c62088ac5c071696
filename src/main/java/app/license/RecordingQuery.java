package app.license;

import java.util.Set;

public final class RecordingQuery {
    public final long startMs;
    public final long endMs;
    public final String channelKey;
    /**
     * Holds RecordingState values, not free-form text tags.
     */
    public final Set<RecordingState> tags;

    public RecordingQuery(long startMs, long endMs, String channelKey, Set<RecordingState> tags) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.channelKey = channelKey;
        this.tags = tags;
    }
}
