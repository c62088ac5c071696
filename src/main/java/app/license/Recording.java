/*
 * Immutable record of one recording: id, channel key and name, optional logo, title with optional
 * subtitle and description, start time, optional stopAt and endedAt times, file paths, size in
 * bytes, state, optional error and optional Progress. equals and hashCode cover all fifteen
 * fields.
 */
package app.license;

import java.util.List;

public final class Recording {
    public final long recordingId;
    public final String channelKey;
    public final String channelName;
    public final String logo;
    public final String title;
    public final String subtitle;
    public final String description;
    public final long startedAt;
    public final Long stopAt;
    public final Long endedAt;
    public final List<String> paths;
    public final long bytes;
    public final RecordingState state;
    public final String error;
    public final Progress progress;

    /**
     * channelKey, channelName, title, paths and state must be non-null because equals and hashCode
     * dereference them; logo, subtitle, description, stopAt, endedAt, error and progress may be
     * null.
     */
    public Recording(long recordingId, String channelKey, String channelName, String logo, String title, String subtitle, String description, long startedAt, Long stopAt, Long endedAt, List<String> paths, long bytes, RecordingState state, String error, Progress progress) {
        this.recordingId = recordingId;
        this.channelKey = channelKey;
        this.channelName = channelName;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.startedAt = startedAt;
        this.stopAt = stopAt;
        this.endedAt = endedAt;
        this.paths = paths;
        this.bytes = bytes;
        this.state = state;
        this.error = error;
        this.progress = progress;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Recording)) {
            return false;
        }
        Recording recording = (Recording) other;
        if (this.recordingId != recording.recordingId) {
            return false;
        }
        if (!this.channelKey.equals(recording.channelKey)) {
            return false;
        }
        if (!this.channelName.equals(recording.channelName)) {
            return false;
        }
        if (!a7.k_2.b(this.logo, recording.logo)) {
            return false;
        }
        if (!this.title.equals(recording.title)) {
            return false;
        }
        if (!a7.k_2.b(this.subtitle, recording.subtitle)) {
            return false;
        }
        if (!a7.k_2.b(this.description, recording.description)) {
            return false;
        }
        if (this.startedAt != recording.startedAt) {
            return false;
        }
        if (!a7.k_2.b(this.stopAt, recording.stopAt)) {
            return false;
        }
        if (!a7.k_2.b(this.endedAt, recording.endedAt)) {
            return false;
        }
        // Uses List equality, so the same paths in a different order make two recordings unequal.
        if (!this.paths.equals(recording.paths)) {
            return false;
        }
        if (this.bytes != recording.bytes) {
            return false;
        }
        if (this.state != recording.state) {
            return false;
        }
        if (!a7.k_2.b(this.error, recording.error)) {
            return false;
        }
        return a7.k_2.b(this.progress, recording.progress);
    }

    public int hashCode() {
        int result = ((((Long.hashCode(this.recordingId) * 31) + this.channelKey.hashCode()) * 31) + this.channelName.hashCode()) * 31;
        int i = 0;
        String str = this.logo;
        int result2 = (((result + (str == null ? 0 : str.hashCode())) * 31) + this.title.hashCode()) * 31;
        String str2 = this.subtitle;
        int result3 = (result2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.description;
        int result4 = (((result3 + (str3 == null ? 0 : str3.hashCode())) * 31) + Long.hashCode(this.startedAt)) * 31;
        Long l = this.stopAt;
        int result5 = (result4 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.endedAt;
        int result6 = (((((((result5 + (l2 == null ? 0 : l2.hashCode())) * 31) + this.paths.hashCode()) * 31) + Long.hashCode(this.bytes)) * 31) + this.state.hashCode()) * 31;
        String str4 = this.error;
        int result7 = (result6 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Progress progress = this.progress;
        // A null progress adds 0; otherwise Progress.hashCode mixes in its position, duration and
        // watched flag.
        if (progress != null) {
            i = progress.hashCode();
        }
        return result7 + i;
    }

    /**
     * Prints recordingId under the label "id" and includes the full description and paths list.
     */
    public String toString() {
        return "Recording(id=" + this.recordingId + ", channelKey=" + this.channelKey + ", channelName=" + this.channelName + ", logo=" + this.logo + ", title=" + this.title + ", subtitle=" + this.subtitle + ", description=" + this.description + ", startedAt=" + this.startedAt + ", stopAt=" + this.stopAt + ", endedAt=" + this.endedAt + ", paths=" + this.paths + ", bytes=" + this.bytes + ", state=" + this.state + ", error=" + this.error + ", progress=" + this.progress + ')';
    }
}
