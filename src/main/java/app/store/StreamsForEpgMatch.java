/*
 * Immutable record of a stream id, an optional tvgId and a required name, compared and hashed on
 * all three fields. Only name is null-checked at construction, and equals and hashCode both allow
 * a null tvgId.
 */
package app.store;

import kotlin.jvm.internal.Intrinsics;

public final class StreamsForEpgMatch {
    public final long streamId;
    public final String tvgId;
    public final String name;

    public StreamsForEpgMatch(long j, String str, String str2) {
        // Throws NullPointerException for a null name; tvgId is not checked.
        str2.getClass();
        this.streamId = j;
        this.tvgId = str;
        this.name = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamsForEpgMatch)) {
            return false;
        }
        StreamsForEpgMatch streamsForEpgMatch = (StreamsForEpgMatch) obj;
        if (this.streamId != streamsForEpgMatch.streamId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tvgId, streamsForEpgMatch.tvgId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, streamsForEpgMatch.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: streamId 5 hashes to 5, times 31 gives 155; a null tvgId adds 0, times 31 gives
        // 4805, then name.hashCode() is added.
        int hash = Long.hashCode(this.streamId) * 31;
        String str = this.tvgId;
        return this.name.hashCode() + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // streamId is printed under the label id.
        return "StreamsForEpgMatch(id=" + this.streamId + ", tvg_id=" + this.tvgId + ", name=" + this.name + ")";
    }
}
