/*
 * Holds one drama tag item, with the mask recording which of its eight elements were present. feed
 * and title are required. Each other field falls back to null, or to 0 for episodes, when its bit
 * is clear.
 */
package app.license;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DramaTagItem {
    public static final DramaTagItemCompanion Companion = new DramaTagItemCompanion();
    public final String feed;

    public final String title;

    public final String author;

    public final String image;

    public final String description;

    public final String category;

    public final String lang;

    public final int episodes;

    /**
     * Bit values are 4 author, 8 image, 16 description, 32 category, 64 lang and 128 episodes. For
     * example, mask 7 keeps feed, title and author and leaves the other strings null and episodes
     * 0. Mask 5 fails the required check because the title bit, value 2, is missing.
     */
    public DramaTagItem(int mask, String feed, String title, String author, String image, String description, String category, String lang, int episodes) {
        // bits 0 and 1 mark the required fields
        if ((mask & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, DramaTagItemSerializer.INSTANCE.d());
            // If throwMissingFieldException returns, throw null raises NullPointerException, so no item exists
            // without feed and title.
            throw null;
        }
        this.feed = feed;
        this.title = title;
        if ((mask & 4) == 0) {
            this.author = null;
        } else {
            this.author = author;
        }
        if ((mask & 8) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
        if ((mask & 16) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((mask & 32) == 0) {
            this.category = null;
        } else {
            this.category = category;
        }
        if ((mask & 64) == 0) {
            this.lang = null;
        } else {
            this.lang = lang;
        }
        if ((mask & 128) == 0) {
            this.episodes = 0;
        } else {
            this.episodes = episodes;
        }
    }
}
