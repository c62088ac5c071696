/*
 * Immutable record of one entry: key, title and URL, an optional season and number, image, user
 * agent, referrer, subtitle URL, duration and description, plus a position in milliseconds and a
 * watched flag. equals, hashCode and toString each cover all thirteen fields in declaration order,
 * so two instances built from the same values compare equal and print alike.
 */
package app.discovery;

import app.common.ValueUtils;

public final class EntryData {

    public final String key;
    public final String title;
    public final String url;
    /**
     * Boxed Long, so null can stand for no value; number and durationMs are boxed the same way.
     */
    public final Long season;
    public final Long number;
    public final String image;
    public final String userAgent;
    public final String referrer;
    public final String subtitleUrl;
    public final Long durationMs;
    public final String description;
    public final long positionMs;
    public final boolean watched;

    public EntryData(String key, String title, String url, Long season, Long number, String image, String userAgent, String referrer, String subtitleUrl, Long durationMs, String description, long positionMs, boolean watched) {
        // Only key, title and url are checked, and a null one throws NullPointerException here.
        // Every other reference field may be null.
        key.getClass();
        title.getClass();
        url.getClass();
        this.key = key;
        this.title = title;
        this.url = url;
        this.season = season;
        this.number = number;
        this.image = image;
        this.userAgent = userAgent;
        this.referrer = referrer;
        this.subtitleUrl = subtitleUrl;
        this.durationMs = durationMs;
        this.description = description;
        this.positionMs = positionMs;
        this.watched = watched;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null ||
                !o.getClass().equals(EntryData.class))
            return false;
        if (this == o)
            return true;

        EntryData data = (EntryData) o;
        // positionMs and watched are primitives and are boxed when passed to ValueUtils.areEqual.
        // The chain stops at the first field that differs.
        return ValueUtils.areEqual(key, data.key) &&
                ValueUtils.areEqual(title, data.title) &&
                ValueUtils.areEqual(url, data.url) &&
                ValueUtils.areEqual(season, data.season) &&
                ValueUtils.areEqual(number, data.number) &&
                ValueUtils.areEqual(image, data.image) &&
                ValueUtils.areEqual(userAgent, data.userAgent) &&
                ValueUtils.areEqual(referrer, data.referrer) &&
                ValueUtils.areEqual(subtitleUrl, data.subtitleUrl) &&
                ValueUtils.areEqual(durationMs, data.durationMs) &&
                ValueUtils.areEqual(description, data.description) &&
                ValueUtils.areEqual(positionMs, data.positionMs) &&
                ValueUtils.areEqual(watched, data.watched);
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order from the class hash times 31. Strings go through
        // DataUtils.mixHash. The boxed numbers, positionMs and watched are added via
        // ValueUtils.hashOf, and the sum is multiplied by 31 before the next field.
        int res = DataUtils.mixHash(DataUtils.mixHash(DataUtils.mixHash(EntryData.class.hashCode() * 31, 31, key), 31, title), 31, url);
        res = (ValueUtils.hashOf(season) + res) * 31;
        res = DataUtils.mixHash(DataUtils.mixHash(DataUtils.mixHash(DataUtils.mixHash((ValueUtils.hashOf(number) + res) * 31, 31, image), 31, userAgent), 31, referrer), 31, subtitleUrl);
        res = DataUtils.mixHash((ValueUtils.hashOf(durationMs) + res) * 31, 31, description);
        res = (ValueUtils.hashOf(positionMs) + res) * 31;
        return ValueUtils.hashOf(watched) + res;
    }

    @Override
    public String toString() {
        return "EntryData(key=" + key +
                ", title=" + title +
                ", url=" + url +
                ", season=" + season +
                ", number=" + number +
                ", image=" + image +
                ", userAgent=" + userAgent +
                ", referrer=" + referrer +
                ", subtitleUrl=" + subtitleUrl +
                ", durationMs=" + durationMs +
                ", description=" + description +
                ", positionMs=" + positionMs +
                ", watched=" + watched + ")";
    }
}
