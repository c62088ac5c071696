/*
 * An immutable stream row of a long source id and four texts: the channel key, group title,
 * language and tag.
 */
package app.store;

/** A stream row as the visibility pass reads it ("visStreams"). */
public final class SettingRow {
    public final long sourceId;
    /**
     * No field is checked, so any of the texts may hold null.
     */
    public final String channelKey;
    public final String groupTitle;
    public final String lang;
    public final String tag;

    public SettingRow(long sourceId, String channelKey, String groupTitle, String lang, String tag) {
        this.sourceId = sourceId;
        this.channelKey = channelKey;
        this.groupTitle = groupTitle;
        this.lang = lang;
        this.tag = tag;
    }
}
