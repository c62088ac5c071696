package app.license;

import java.util.Set;

public final class RecordingQuery {
    public final long firstNumber;
    public final long lastNumber;
    public final String label;
    /**
     * The category tags of the channels numbered in this group.
     */
    public final Set<String> tags;

    public RecordingQuery(long firstNumber, long lastNumber, String label, Set<String> tags) {
        this.firstNumber = firstNumber;
        this.lastNumber = lastNumber;
        this.label = label;
        this.tags = tags;
    }
}
