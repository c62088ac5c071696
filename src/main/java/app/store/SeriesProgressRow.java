/*
 * An immutable series row: an id, a source id and a hidden flag as longs, then the key, group
 * title, language and tag as texts.
 */
package app.store;

/** A series row as the visibility pass reads it ("visSeries"). */
public final class SeriesProgressRow {
    public final long id;
    public final long sourceId;
    /**
     * The flag stays a raw long, so callers must compare it with zero themselves.
     */
    public final long hidden;
    public final String key;
    public final String groupTitle;
    public final String lang;
    public final String tag;

    public SeriesProgressRow(long id, long sourceId, long hidden, String key, String groupTitle, String lang, String tag) {
        this.id = id;
        this.sourceId = sourceId;
        this.hidden = hidden;
        this.key = key;
        this.groupTitle = groupTitle;
        this.lang = lang;
        this.tag = tag;
    }
}
