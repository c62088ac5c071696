/*
 * Holds one stream row as an immutable value with eighteen fields, value-based equals and
 * hashCode, and a toString that prints snake_case column names. The constructor null-checks only
 * groupTitle and url. channelKey, name and lang get no check there, but equals and hashCode call
 * methods on them directly, so they need to be non-null. logo, country, epgId, tvgId, tag, genres,
 * the three sort fields and measuredHeight are hashed with a null test and contribute 0 when null.
 */
package app.store;

import app.discovery.DataClassHelpers;
import flutter.engine.StringHashHelpers;

public final class StreamInOrder {
    public final String channelKey;
    public final String name;
    public final String logo;
    public final String country;
    public final long sourceId;
    public final String epgId;
    /**
     * Stored as a long rather than a boolean; equals compares it with == and hashCode folds it in
     * through hashLongStep.
     */
    public final long adult;
    public final String tvgId;
    public final String groupTitle;
    public final String lang;
    public final String tag;
    /**
     * audio is a long for the same reason as adult, and equals and hashCode treat it the same way.
     */
    public final long audio;
    public final String genres;
    public final String url;
    public final String sortArea;
    public final String sortCategories;
    public final String sortGenres;
    /**
     * Boxed Long, so a stream without a measured height can carry null, which hashes as 0.
     */
    public final Long measuredHeight;

    /**
     * Parameter order follows field order. A null groupTitle or url throws NullPointerException
     * before any field is assigned.
     */
    public StreamInOrder(String channelKey, String name, String logo, String country, long sourceId, String epgId, long adult, String tvgId, String groupTitle, String lang, String tag, long audio, String genres, String url, String sortArea, String sortCategories, String sortGenres, Long measuredHeight) {
        groupTitle.getClass();
        url.getClass();
        this.channelKey = channelKey;
        this.name = name;
        this.logo = logo;
        this.country = country;
        this.sourceId = sourceId;
        this.epgId = epgId;
        this.adult = adult;
        this.tvgId = tvgId;
        this.groupTitle = groupTitle;
        this.lang = lang;
        this.tag = tag;
        this.audio = audio;
        this.genres = genres;
        this.url = url;
        this.sortArea = sortArea;
        this.sortCategories = sortCategories;
        this.sortGenres = sortGenres;
        this.measuredHeight = measuredHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares all eighteen fields in declaration order and falls through to false at the
        // first mismatch. channelKey, name and lang use String.equals, the longs use ==, and the
        // rest go through a7.k_2.b.
        if (this != obj) {
            if (obj instanceof StreamInOrder) {
                StreamInOrder other = (StreamInOrder) obj;
                if (channelKey.equals(other.channelKey)) {
                    if (name.equals(other.name)) {
                        if (a7.k_2.b(logo, other.logo)) {
                            if (a7.k_2.b(country, other.country)) {
                                if (sourceId == other.sourceId) {
                                    if (a7.k_2.b(epgId, other.epgId)) {
                                        if (adult == other.adult) {
                                            if (a7.k_2.b(tvgId, other.tvgId)) {
                                                if (a7.k_2.b(groupTitle, other.groupTitle)) {
                                                    if (lang.equals(other.lang)) {
                                                        if (a7.k_2.b(tag, other.tag)) {
                                                            if (audio == other.audio) {
                                                                if (a7.k_2.b(genres, other.genres)) {
                                                                    if (a7.k_2.b(url, other.url)) {
                                                                        if (a7.k_2.b(this.sortArea, other.sortArea)) {
                                                                            if (a7.k_2.b(sortCategories, other.sortCategories)) {
                                                                                if (a7.k_2.b(sortGenres, other.sortGenres)) {
                                                                                    if (a7.k_2.b(measuredHeight, other.measuredHeight)) {
                                                                                        return true;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into a running total in field order: multiply by 31, then add the next
        // field's hash, with a null nullable field adding 0. Because equals covers the same
        // fields, equal objects produce equal hashes.
        int hash = StringHashHelpers.hashStep(this.channelKey.hashCode() * 31, 31, this.name);
        String str = this.logo;
        int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.country;
        int hash3 = (hash2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        int hash4 = DataClassHelpers.hashLongStep(this.sourceId, hash3, 31);
        String str3 = this.epgId;
        int hash5 = (hash4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        int hash6 = DataClassHelpers.hashLongStep(this.adult, hash5, 31);
        String str4 = this.tvgId;
        int hash7 = StringHashHelpers.hashStep(StringHashHelpers.hashStep((hash6 + (str4 == null ? 0 : str4.hashCode())) * 31, 31, this.groupTitle), 31, this.lang);
        String str5 = this.tag;
        int hash8 = (hash7 + (str5 == null ? 0 : str5.hashCode())) * 31;
        int hash9 = DataClassHelpers.hashLongStep(this.audio, hash8, 31);
        String str6 = this.genres;
        int hash10 = StringHashHelpers.hashStep((hash9 + (str6 == null ? 0 : str6.hashCode())) * 31, 31, this.url);
        String str7 = this.sortArea;
        int hash11 = (hash10 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.sortCategories;
        int hash12 = (hash11 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.sortGenres;
        int hash13 = (hash12 + (str9 == null ? 0 : str9.hashCode())) * 31;
        Long l = this.measuredHeight;
        // The last field is added without a trailing *31, so the final multiply happens before
        // measuredHeight rather than after it.
        return hash13 + (l != null ? l.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The printed prefix is StreamsInOrder, and the labels use column names such as
        // channel_key and sort_area rather than the Java field names.
        StringBuilder sb = StringHashHelpers.builderOf("StreamsInOrder(channel_key=", this.channelKey, ", name=", this.name, ", logo=");
        DataClassHelpers.appendStrings(sb, this.logo, ", country=", this.country, ", source_id=");
        sb.append(this.sourceId);
        sb.append(", epg_id=");
        sb.append(this.epgId);
        StringHashHelpers.appendLong(sb, ", adult=", this.adult, ", tvg_id=");
        DataClassHelpers.appendStrings(sb, this.tvgId, ", group_title=", this.groupTitle, ", lang=");
        DataClassHelpers.appendStrings(sb, this.lang, ", tag=", this.tag, ", audio=");
        sb.append(this.audio);
        sb.append(", genres=");
        sb.append(this.genres);
        // appendStrings appends its four strings in the given order, so here the labels lead,
        // where in the calls above the values lead; both orders yield label=value text.
        DataClassHelpers.appendStrings(sb, ", url=", this.url, ", sort_area=", this.sortArea);
        DataClassHelpers.appendStrings(sb, ", sort_categories=", this.sortCategories, ", sort_genres=", this.sortGenres);
        sb.append(", measured_height=");
        sb.append(this.measuredHeight);
        sb.append(")");
        return sb.toString();
    }
}
