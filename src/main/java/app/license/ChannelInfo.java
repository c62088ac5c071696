/*
 * Holder with final fields for one channel. ChannelNumbering.renumberChannels builds it from
 * channel rows, and buildNumberingOrder reads it to match preset entries to channel keys.
 */
package app.license;

import java.util.ArrayList;

public final class ChannelInfo {
    public final ArrayList categories;
    public final String key;
    public final String name;
    public final String refId;
    public final ChannelKind type;

    public ChannelInfo(String key2, String name2, String refId2, ArrayList categories2, ChannelKind type2) {
        this.key = key2;
        this.name = name2;
        this.refId = refId2;
        this.categories = categories2;
        this.type = type2;
    }
}
