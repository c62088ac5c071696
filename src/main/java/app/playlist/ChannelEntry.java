/*
 * Holds one parsed playlist entry in final fields. entries and attributes point to the same map,
 * so a change made through one is seen through the other. Attribute lookups trim the value and
 * treat a missing, empty or whitespace-only value alike as null.
 */
package app.playlist;

import java.util.List;
import java.util.Map;

/** One parsed M3U entry: title, URL, the #EXTINF attributes, groups and request headers. */
public final class ChannelEntry {
    public final String name;
    public final String url;
    public final Map entries;
    public final Map attributes;
    public final List groups;
    public final String userAgent;
    public final String referrer;

    public ChannelEntry(String name, String url, Map attributes, List groups, String userAgent, String referrer) {
        this.name = name;
        this.url = url;
        this.attributes = attributes;
        this.entries = attributes;
        this.groups = groups;
        this.userAgent = userAgent;
        this.referrer = referrer;
    }

    /** The tvg-id attribute, or null when missing or blank. */
    public String tvgId() {
        return nonBlank("tvg-id");
    }

    /** The logo of the entry (tvg-logo). */
    public String title() {
        return nonBlank("tvg-logo");
    }

    private String nonBlank(String key) {
        String value = (String) attributes.get(key);
        // Example: " ABC " gives "ABC" and "   " gives null; a value that is not a String fails
        // the cast.
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }
}
