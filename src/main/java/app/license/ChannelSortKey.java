/*
 * Gives a comparable key from a channel name; a null name yields "", sorting before every
 * non-empty key.
 */
package app.license;

import app.text.TextNormalizer;

/** Sort key of a channel name: case and accents folded, punctuation ignored. */
public final class ChannelSortKey {

    private ChannelSortKey() {
    }

    public static Comparable of(String name) {
        return name == null ? "" : TextNormalizer.normalize(name).trim();
    }
}
