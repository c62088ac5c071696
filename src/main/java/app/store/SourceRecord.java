/*
 * Immutable record of 13 source columns. equals, hashCode and toString each cover every field, so
 * two records are equal only when all columns match.
 */
package app.store;

import app.discovery.SqlHelper;
import flutter.engine.TextUtil;
import kotlin.jvm.internal.Intrinsics;

public final class SourceRecord {
    public final long createdAt;
    public final long enabled;
    public final String epgUrl;
    public final long id;
    public final String kind;
    public final String lastError;
    public final String name;
    public final String password;
    public final long position;
    /**
     * The only boxed number, so it is the only numeric field that can be null.
     */
    public final Long refreshedAt;
    public final String url;
    public final String userAgent;
    public final String username;

    /**
     * No argument is checked here. equals calls methods on name, kind and url directly, so those
     * three need to be non-null.
     */
    public SourceRecord(long id, String name, String kind, String url, String username, String password, String epgUrl, String userAgent, long position, long enabled, Long refreshedAt, String lastError, long createdAt) {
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
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceRecord)) {
            return false;
        }
        SourceRecord sourceRecord = (SourceRecord) obj;
        // name, kind and url use String.equals. The nullable text fields and refreshedAt go
        // through Intrinsics.areEqual, which treats two nulls as equal.
        return this.id == sourceRecord.id && this.name.equals(sourceRecord.name) && this.kind.equals(sourceRecord.kind) && this.url.equals(sourceRecord.url) && Intrinsics.areEqual(this.username, sourceRecord.username) && Intrinsics.areEqual(this.password, sourceRecord.password) && Intrinsics.areEqual(this.epgUrl, sourceRecord.epgUrl) && Intrinsics.areEqual(this.userAgent, sourceRecord.userAgent) && this.position == sourceRecord.position && this.enabled == sourceRecord.enabled && Intrinsics.areEqual(this.refreshedAt, sourceRecord.refreshedAt) && Intrinsics.areEqual(this.lastError, sourceRecord.lastError) && this.createdAt == sourceRecord.createdAt;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds in id, name, kind and url first, then each nullable string with 0 for null,
        // multiplying by 31 between steps.
        int hash = TextUtil.hashString(TextUtil.hashString(TextUtil.hashString(Long.hashCode(this.id) * 31, 31, this.name), 31, this.kind), 31, this.url);
        String username = this.username;
        int hash2 = (hash + (username == null ? 0 : username.hashCode())) * 31;
        String password = this.password;
        int hash3 = (hash2 + (password == null ? 0 : password.hashCode())) * 31;
        String epgUrl = this.epgUrl;
        int hash4 = (hash3 + (epgUrl == null ? 0 : epgUrl.hashCode())) * 31;
        String userAgent = this.userAgent;
        int hash5 = (hash4 + (userAgent == null ? 0 : userAgent.hashCode())) * 31;
        // position is folded in before enabled, and refreshedAt adds 0 when it is null.
        int hash6 = SqlHelper.hashLong(this.enabled, SqlHelper.hashLong(this.position, hash5, 31), 31);
        Long refreshedAt = this.refreshedAt;
        int iHashCode = (hash6 + (refreshedAt == null ? 0 : refreshedAt.hashCode())) * 31;
        String lastError = this.lastError;
        // createdAt's hash is added last, with no further multiply.
        return Long.hashCode(this.createdAt) + ((iHashCode + (lastError != null ? lastError.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        // Prints under the type name Source, with snake_case labels for the multiword fields.
        StringBuilder sb = new StringBuilder("Source(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        // Each appendPairs call writes two label and value pairs, in argument order.
        SqlHelper.appendPairs(sb, ", kind=", this.kind, ", url=", this.url);
        SqlHelper.appendPairs(sb, ", username=", this.username, ", password=", this.password);
        SqlHelper.appendPairs(sb, ", epg_url=", this.epgUrl, ", user_agent=", this.userAgent);
        // TextUtil writes the position label, its value and the enabled label; the enabled value
        // is appended right after.
        TextUtil.appendLong(sb, ", position=", this.position, ", enabled=");
        sb.append(this.enabled);
        sb.append(", refreshed_at=");
        sb.append(this.refreshedAt);
        sb.append(", last_error=");
        sb.append(this.lastError);
        sb.append(", created_at=");
        // Ends with createdAt and the closing parenthesis.
        return TextUtil.finishLong(sb, this.createdAt, ")");
    }
}
