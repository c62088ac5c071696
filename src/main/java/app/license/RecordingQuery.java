package app.license;

import java.util.Set;

public final class RecordingQuery {
    public final long startMs;
    public final long endMs;
    public final String channelKey;
    /**
     * The category tags of the channels numbered in this group.
     */
    public final Set<String> tags;

    public RecordingQuery(long startMs, long endMs, String channelKey, Set<String> tags) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.channelKey = channelKey;
        this.tags = tags;
    }
}
