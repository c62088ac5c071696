/*
 * Holds one parsed channel: its required id, optional display name and icon URL, and its stream
 * URL list. equals and hashCode cover all four fields. They dereference channelId and streams
 * directly but treat a null displayName or iconUrl as a value, so only those two may be null.
 * XmltvParser builds it with a copy of its stream list.
 */
package xmltv;

import java.util.List;
import java.util.Objects;

public final class XmltvChannel {
    public final String channelId;
    public final String displayName;
    public final String iconUrl;
    /**
     * XmltvParser fills this with the non-empty stream URL strings, in document order.
     */
    public final List streams;

    public XmltvChannel(String channelId, String displayName, String iconUrl, List streams) {
        this.channelId = channelId;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
        this.streams = streams;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof XmltvChannel) {
                XmltvChannel xmltvChannel = (XmltvChannel) obj;
                if (!this.channelId.equals(xmltvChannel.channelId) || !Objects.equals(this.displayName, xmltvChannel.displayName) || !Objects.equals(this.iconUrl, xmltvChannel.iconUrl) || !this.streams.equals(xmltvChannel.streams)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the fields with multiplier 31, counting a null name or icon as 0, so that objects
     * equal under equals get the same hash.
     */
    @Override
    public int hashCode() {
        int hashCode = this.channelId.hashCode() * 31;
        String str = this.displayName;
        int i = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.iconUrl;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return ((hashCode2 + i) * 31) + this.streams.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("XmltvChannel(id=");
        sb.append(this.channelId);
        sb.append(", name=");
        sb.append(this.displayName);
        sb.append(", icon=");
        sb.append(this.iconUrl);
        sb.append(", streams=");
        sb.append(this.streams);
        sb.append(")");
        return sb.toString();
    }
}
