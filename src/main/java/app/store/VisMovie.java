/*
 * Holds one movie row's visibility data as an immutable value: id, key, source, group title,
 * language, optional tag and the hidden flag. equals and hashCode cover all seven fields, and
 * toString prints column-style names under the prefix VisMovies.
 */
package app.store;

import app.discovery.DataClassHelpers;
import flutter.engine.StringHashHelpers;

public final class VisMovie {
    public final long id;
    public final String key;
    public final long sourceId;
    public final String groupTitle;
    public final String lang;
    public final String tag;
    /**
     * Stored as a long, the same type hideMovies binds for the hidden column.
     */
    public final long hidden;

    /**
     * The constructor takes the three longs first and then the strings, unlike the field order.
     * key, groupTitle and lang are null-checked, while tag may be null.
     */
    public VisMovie(long id, long sourceId, long hidden, String key, String groupTitle, String lang, String tag) {
        key.getClass();
        groupTitle.getClass();
        lang.getClass();
        this.id = id;
        this.key = key;
        this.sourceId = sourceId;
        this.groupTitle = groupTitle;
        this.lang = lang;
        this.tag = tag;
        this.hidden = hidden;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisMovie)) {
            return false;
        }
        VisMovie visMovie = (VisMovie) obj;
        // Checks the long id first, then the remaining fields in declaration order, returning
        // false at the first difference.
        if (this.id != visMovie.id) {
            return false;
        }
        if (!a7.k_2.b(this.key, visMovie.key)) {
            return false;
        }
        if (this.sourceId != visMovie.sourceId) {
            return false;
        }
        if (!a7.k_2.b(this.groupTitle, visMovie.groupTitle)) {
            return false;
        }
        if (!a7.k_2.b(this.lang, visMovie.lang)) {
            return false;
        }
        if (!a7.k_2.b(this.tag, visMovie.tag)) {
            return false;
        }
        return this.hidden == visMovie.hidden;
    }

    @Override
    public final int hashCode() {
        int idHash = Long.hashCode(this.id) * 31;
        int hash = StringHashHelpers.hashStep(StringHashHelpers.hashStep(DataClassHelpers.hashLongStep(this.sourceId, StringHashHelpers.hashStep(idHash, 31, this.key), 31), 31, this.groupTitle), 31, this.lang);
        String str = this.tag;
        // tag adds 0 when null, and hidden is added last with no further *31.
        return Long.hashCode(this.hidden) + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VisMovies(id=");
        sb.append(this.id);
        sb.append(", key=");
        sb.append(this.key);
        StringHashHelpers.appendLong(sb, ", source_id=", this.sourceId, ", group_title=");
        DataClassHelpers.appendStrings(sb, this.groupTitle, ", lang=", this.lang, ", tag=");
        sb.append(this.tag);
        sb.append(", hidden=");
        sb.append(this.hidden);
        sb.append(")");
        return sb.toString();
    }
}
