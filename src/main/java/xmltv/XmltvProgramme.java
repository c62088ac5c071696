/*
 * Holds one parsed programme: its channel, start and stop times, title, and optional subtitle,
 * description and category. The fields are final and set once by the constructor. equals compares
 * all seven fields and hashCode mixes the same seven with multiplier 31. XmltvParser creates these
 * only for programmes it keeps.
 */
package xmltv;

import java.util.Objects;

public final class XmltvProgramme {
    public final String category;
    public final String channel;
    public final String description;
    public final long start;
    public final long stop;
    public final String subtitle;
    public final String title;

    /**
     * channel is required and a null channel throws before any field is set. title is not checked
     * here, but equals dereferences it, so it must be non-null. The parser passes ""
     * for a missing title.
     */
    public XmltvProgramme(String channel2, long start2, long stop2, String title2, String subtitle2, String description2, String category2) {
        if (channel2 != null) {
            this.channel = channel2;
            this.start = start2;
            this.stop = stop2;
            this.title = title2;
            this.subtitle = subtitle2;
            this.description = description2;
            this.category = category2;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof XmltvProgramme) {
                XmltvProgramme xmltvProgramme = (XmltvProgramme) obj;
                // channel and title are compared without null handling, while null subtitle,
                // description and category compare as equal values.
                if (!Objects.equals(this.channel, xmltvProgramme.channel) || this.start != xmltvProgramme.start || this.stop != xmltvProgramme.stop || !this.title.equals(xmltvProgramme.title) || !Objects.equals(this.subtitle, xmltvProgramme.subtitle) || !Objects.equals(this.description, xmltvProgramme.description) || !Objects.equals(this.category, xmltvProgramme.category)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.channel.hashCode() * 31;
        int hashCode2 = (hashCode + Long.hashCode(this.start)) * 31;
        // Objects.hashCode gives 0 for a null title, so hashing a null title does not throw even
        // though equals would.
        int hashWith = ((hashCode2 + Long.hashCode(this.stop)) * 31 + Objects.hashCode(this.title)) * 31;
        String str = this.subtitle;
        int i = 0;
        int hashCode3 = (hashWith + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.description;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.category;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode4 + i;
    }

    /**
     * Lists all seven fields in declaration order, printing nulls as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("XmltvProgramme(channel=");
        sb.append(this.channel);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", stop=");
        sb.append(this.stop);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", subtitle=");
        sb.append(this.subtitle);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(")");
        return sb.toString();
    }
}
