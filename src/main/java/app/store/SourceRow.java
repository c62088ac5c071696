/*
 * Immutable value for one source row: identity and connection settings, ordering and enabled flag,
 * refresh status, creation time and seven per-category counts. equals compares all twenty fields,
 * hashCode folds the same twenty in the same order, and toString prints each one under its column
 * name.
 */
package app.store;

import app.discovery.RowSupport;
import app.util.Strings;

public final class SourceRow {
    public final long id;
    /**
     * name, kind and url must be non-null. equals calls equals on them and hashCode hashes them
     * with no null test, so a null throws NullPointerException there.
     */
    public final String name;
    public final String kind;
    public final String url;
    /**
     * These four strings and lastError may be null. equals compares them through a7.k_2.b, and
     * hashCode adds 0 for a null.
     */
    public final String username;
    public final String password;
    public final String epgUrl;
    public final String userAgent;
    public final long position;
    /**
     * Stored as a long and compared by value, so rows with enabled 2 and enabled 1 differ.
     */
    public final long enabled;
    /**
     * Boxed so it can be null; hashCode then adds 0 instead of the Long hash.
     */
    public final Long refreshedAt;
    public final String lastError;
    public final long createdAt;
    /**
     * The seven counts are plain longs compared with ==, and each is folded into the hash the same
     * way as position.
     */
    public final long streamCount;
    public final long movieCount;
    public final long seriesCount;
    public final long podcastCount;
    public final long radioCount;
    public final long programmeCount;
    public final long plainCount;

    @Override
    public final boolean equals(Object obj) {
        // Reference equality returns true at once, and a non-SourceRow, including null, gives
        // false. Otherwise every field must match, id first, so a differing id stops before any
        // string comparison.
        if (this != obj) {
            if (obj instanceof SourceRow) {
                SourceRow sourceRow = (SourceRow) obj;
                if (this.id == sourceRow.id && this.name.equals(sourceRow.name) && this.kind.equals(sourceRow.kind) && this.url.equals(sourceRow.url) && a7.k_2.b(this.username, sourceRow.username) && a7.k_2.b(this.password, sourceRow.password) && a7.k_2.b(this.epgUrl, sourceRow.epgUrl) && a7.k_2.b(this.userAgent, sourceRow.userAgent) && this.position == sourceRow.position && this.enabled == sourceRow.enabled && a7.k_2.b(this.refreshedAt, sourceRow.refreshedAt) && a7.k_2.b(this.lastError, sourceRow.lastError) && this.createdAt == sourceRow.createdAt && this.streamCount == sourceRow.streamCount && this.movieCount == sourceRow.movieCount && this.seriesCount == sourceRow.seriesCount && this.podcastCount == sourceRow.podcastCount && this.radioCount == sourceRow.radioCount && this.programmeCount == sourceRow.programmeCount && this.plainCount == sourceRow.plainCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with id's Long hash times 31, then folds in name, kind and url through
        // Strings.hashInto with multiplier 31.
        int result = Strings.hashInto(Strings.hashInto(Strings.hashInto(Long.hashCode(this.id) * 31, 31, this.name), 31, this.kind), 31, this.url);
        String username = this.username;
        // Each nullable field adds its hash, or 0 when null, and then multiplies by 31; with
        // username null and running value R, this step leaves R * 31.
        result = (result + (username == null ? 0 : username.hashCode())) * 31;
        String password = this.password;
        result = (result + (password == null ? 0 : password.hashCode())) * 31;
        String epgUrl = this.epgUrl;
        result = (result + (epgUrl == null ? 0 : epgUrl.hashCode())) * 31;
        String userAgent = this.userAgent;
        result = (result + (userAgent == null ? 0 : userAgent.hashCode())) * 31;
        // Long fields go through RowSupport.hashLong with the running result and 31, in the same
        // field order that equals uses.
        result = RowSupport.hashLong(this.position, result, 31);
        result = RowSupport.hashLong(this.enabled, result, 31);
        Long refreshedAt = this.refreshedAt;
        result = (result + (refreshedAt == null ? 0 : refreshedAt.hashCode())) * 31;
        String lastError = this.lastError;
        result = (result + (lastError != null ? lastError.hashCode() : 0)) * 31;
        result = RowSupport.hashLong(this.createdAt, result, 31);
        result = RowSupport.hashLong(this.streamCount, result, 31);
        result = RowSupport.hashLong(this.movieCount, result, 31);
        result = RowSupport.hashLong(this.seriesCount, result, 31);
        result = RowSupport.hashLong(this.podcastCount, result, 31);
        result = RowSupport.hashLong(this.radioCount, result, 31);
        result = RowSupport.hashLong(this.programmeCount, result, 31);
        // plainCount is added last without the trailing multiply, so the final result is not
        // scaled by another 31.
        return Long.hashCode(this.plainCount) + result;
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order under the label AllSources with snake_case
        // names, with a null shown as the text null.
        StringBuilder builder = new StringBuilder("AllSources(id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", kind=");
        builder.append(this.kind);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", username=");
        builder.append(this.username);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", epg_url=");
        builder.append(this.epgUrl);
        builder.append(", user_agent=");
        builder.append(this.userAgent);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", enabled=");
        builder.append(this.enabled);
        builder.append(", refreshed_at=");
        builder.append(this.refreshedAt);
        builder.append(", last_error=");
        builder.append(this.lastError);
        builder.append(", created_at=");
        builder.append(this.createdAt);
        builder.append(", stream_count=");
        builder.append(this.streamCount);
        builder.append(", movie_count=");
        builder.append(this.movieCount);
        builder.append(", series_count=");
        builder.append(this.seriesCount);
        builder.append(", podcast_count=");
        builder.append(this.podcastCount);
        builder.append(", radio_count=");
        builder.append(this.radioCount);
        builder.append(", programme_count=");
        builder.append(this.programmeCount);
        builder.append(", plain_count=");
        return builder.append(this.plainCount).append(")").toString();
    }

    /**
     * Takes the twenty values in column order and stores them unchecked, so a null name, kind or
     * url only surfaces later in equals or hashCode.
     */
    public SourceRow(long id, String name, String kind, String url, String username, String password, String epgUrl, String userAgent, long position, long enabled, Long refreshedAt, String lastError, long createdAt, long streamCount, long movieCount, long seriesCount, long podcastCount, long radioCount, long programmeCount, long plainCount) {
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.url = url;
        this.username = username;
        this.password = password;
        this.epgUrl = epgUrl;
        this.userAgent = userAgent;
        this.position = position;
        this.enabled = enabled;
        this.refreshedAt = refreshedAt;
        this.lastError = lastError;
        this.createdAt = createdAt;
        this.streamCount = streamCount;
        this.movieCount = movieCount;
        this.seriesCount = seriesCount;
        this.podcastCount = podcastCount;
        this.radioCount = radioCount;
        this.programmeCount = programmeCount;
        this.plainCount = plainCount;
    }
}
