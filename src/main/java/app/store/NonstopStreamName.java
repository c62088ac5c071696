/*
 * Immutable triple of a channel key, a stream name and a group title; equals checks channelKey,
 * then name, then groupTitle through k_2.b and stops at the first mismatch, while hashCode and
 * toString combine the same three fields in the same order.
 */
package app.store;

import a7.k_2;

public final class NonstopStreamName {
    public final String channelKey;
    public final String name;
    public final String groupTitle;

    public NonstopStreamName(String channelKey, String name, String groupTitle) {
        this.channelKey = channelKey;
        this.name = name;
        this.groupTitle = groupTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NonstopStreamName)) {
            return false;
        }
        NonstopStreamName other = (NonstopStreamName) obj;
        boolean channelEqual = k_2.b(this.channelKey, other.channelKey);
        if (!channelEqual) {
            return false;
        }
        boolean nameEqual = k_2.b(this.name, other.name);
        if (!nameEqual) {
            return false;
        }
        boolean groupEqual = k_2.b(this.groupTitle, other.groupTitle);
        if (!groupEqual) {
            return false;
        }
        return true;
    }

    /**
     * Requires all three fields to be non-null; for "x", "y" and "z" it yields
     * ((120*31+121)*31)+122 = 119193.
     */
    @Override
    public final int hashCode() {
        int channelHash = this.channelKey.hashCode();
        int i = channelHash * 31;
        int baseHash = (i + this.name.hashCode()) * 31;
        int groupHash = this.groupTitle.hashCode();
        return groupHash + baseHash;
    }

    @Override
    public final String toString() {
        // Prints under the plural label NonstopStreamNames with snake_case keys such as
        // channel_key and group_title.
        String keyPart = "NonstopStreamNames(channel_key=";
        String namePart = ", name=";
        String groupPart = ", group_title=";
        String suffix = keyPart + this.channelKey + namePart + this.name + groupPart;
        String result = suffix + this.groupTitle + ")";
        return result;
    }
}
