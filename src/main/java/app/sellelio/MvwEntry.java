/*
 * Immutable record of one media entry with id, channel, topic, title, timestamp, duration, URL and
 * three optional text fields. equals, hashCode and toString each cover all ten fields in
 * declaration order, so two entries that differ only in subtitle are unequal.
 */
package app.sellelio;

import a7.k_2;

import flutter.engine.s_2;

public final class MvwEntry {
    public final String id;
    public final String channel;
    public final String topic;
    public final String title;
    public final String description;
    public final long timestamp;
    public final long durationSecs;
    public final String url;
    public final String page;
    public final String subtitle;

    public MvwEntry(String id, String channel, String topic, String title, String description,
             long timestamp, long durationSecs, String url, String page, String subtitle) {
        this.id = id;
        this.channel = channel;
        this.topic = topic;
        this.title = title;
        this.description = description;
        this.timestamp = timestamp;
        this.durationSecs = durationSecs;
        this.url = url;
        this.page = page;
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MvwEntry)) {
            return false;
        }
        MvwEntry other = (MvwEntry) o;
        // equals is called directly on id, channel, topic, title and url, so a null in any of them
        // throws; description, page and subtitle are passed to k_2.b instead of being
        // dereferenced.
        return id.equals(other.id) && channel.equals(other.channel) && topic.equals(other.topic)
                && title.equals(other.title) && k_2.b(description, other.description)
                && timestamp == other.timestamp && durationSecs == other.durationSecs
                && url.equals(other.url) && k_2.b(page, other.page) && k_2.b(subtitle, other.subtitle);
    }

    @Override
    public final int hashCode() {
        int result = s_2.a(s_2.a(s_2.a(id.hashCode() * 31, 31, channel), 31, topic), 31, title);
        // A null description adds 0 before the running value is multiplied by 31, the same rule
        // used for page and subtitle.
        result = (result + (description == null ? 0 : description.hashCode())) * 31;
        result = a3.a_2.i(timestamp, result, 31);
        result = s_2.a(a3.a_2.i(durationSecs, result, 31), 31, url);
        result = (result + (page == null ? 0 : page.hashCode())) * 31;
        // The last field is added without a further multiply, so the result ends on the hash of
        // subtitle.
        return result + (subtitle != null ? subtitle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds text of the form MvwEntry(id=..., channel=..., ...) in declaration order;
        // description goes straight to StringBuilder.append, which writes a null value as "null".
        StringBuilder builder = s_2.l("MvwEntry(id=", id, ", channel=", channel, ", topic=");
        a3.a_2.r(builder, topic, ", title=", title, ", description=");
        builder.append(description);
        builder.append(", timestamp=");
        builder.append(timestamp);
        s_2.s(builder, ", durationSecs=", durationSecs, ", url=");
        a3.a_2.r(builder, url, ", page=", page, ", subtitle=");
        return s_2.j(builder, subtitle, ")");
    }
}
