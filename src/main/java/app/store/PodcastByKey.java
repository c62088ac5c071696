/*
 * Immutable row holding one podcast's feed data, counters and user flags. equals compares every
 * field in declaration order, using == for the primitive longs, String.equals for key and
 * categories, and k_2.b for the rest. hashCode folds the same eighteen fields with multiplier 31
 * and treats nine nullable ones as 0. toString lists them all under snake_case labels.
 */
package app.store;

import a7.k_2;

public final class PodcastByKey {
    public final long id;
    public final String key;
    public final String feedUrl;
    public final String name;
    public final String author;
    public final String description;
    public final String image;
    public final String link;
    public final String language;
    public final String categories;
    public final String feedCategories;
    public final long episodeCount;
    /**
     * Boxed so they can be absent; hashCode maps null to 0, and equals passes them to k_2.b
     * instead of comparing them with ==.
     */
    public final Long latestAt;
    public final Long loadedAt;
    public final String sourceName;
    public final String userAgent;
    public final long fav;
    public final long serial;

    public PodcastByKey(
            long id,
            String key,
            String feedUrl,
            String name,
            String author,
            String description,
            String image,
            String link,
            String language,
            String categories,
            String feedCategories,
            long episodeCount,
            Long latestAt,
            Long loadedAt,
            String sourceName,
            String userAgent,
            long fav,
            long serial) {
        this.id = id;
        this.key = key;
        this.feedUrl = feedUrl;
        this.name = name;
        this.author = author;
        this.description = description;
        this.image = image;
        this.link = link;
        this.language = language;
        this.categories = categories;
        this.feedCategories = feedCategories;
        this.episodeCount = episodeCount;
        this.latestAt = latestAt;
        this.loadedAt = loadedAt;
        this.sourceName = sourceName;
        this.userAgent = userAgent;
        this.fav = fav;
        this.serial = serial;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PodcastByKey) {
                PodcastByKey other = (PodcastByKey) obj;
                // The long id is checked first, so most unequal rows are rejected before any
                // string comparison; key and categories are compared with String.equals on this
                // side, so both must be non-null on the receiver.
                if (this.id == other.id
                        && this.key.equals(other.key)
                        && k_2.b(this.feedUrl, other.feedUrl)
                        && k_2.b(this.name, other.name)
                        && k_2.b(this.author, other.author)
                        && k_2.b(this.description, other.description)
                        && k_2.b(this.image, other.image)
                        && k_2.b(this.link, other.link)
                        && k_2.b(this.language, other.language)
                        && this.categories.equals(other.categories)
                        && k_2.b(this.feedCategories, other.feedCategories)
                        && this.episodeCount == other.episodeCount
                        && k_2.b(this.latestAt, other.latestAt)
                        && k_2.b(this.loadedAt, other.loadedAt)
                        && k_2.b(this.sourceName, other.sourceName)
                        && k_2.b(this.userAgent, other.userAgent)
                        && this.fav == other.fav
                        && this.serial == other.serial) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step computes (previous + fieldHash) * 31, and only serial is added last without
        // the multiply. For id = 5, Long.hashCode gives 5 ^ (5 >>> 32) = 5, so i = 155.
        int idHash = Long.hashCode(this.id);
        int i = idHash * 31;
        int keyHash = (i + this.key.hashCode()) * 31;
        // key, feedUrl and name are hashed without a null check, so a null in any of them throws
        // NullPointerException here.
        int feedUrlHash = (keyHash + this.feedUrl.hashCode()) * 31;
        int nameHash = (feedUrlHash + this.name.hashCode()) * 31;

        // A null author contributes 0, the same as an author whose String hash is 0; that is
        // harmless because equal hashes need not mean equal objects.
        int authorHash = this.author == null ? 0 : this.author.hashCode();
        int authorTotal = (nameHash + authorHash) * 31;

        int descriptionHash = this.description == null ? 0 : this.description.hashCode();
        int descriptionTotal = (authorTotal + descriptionHash) * 31;

        int imageHash = this.image == null ? 0 : this.image.hashCode();
        int imageTotal = (descriptionTotal + imageHash) * 31;

        int linkHash = this.link == null ? 0 : this.link.hashCode();
        int linkTotal = (imageTotal + linkHash) * 31;

        int languageHash = this.language == null ? 0 : this.language.hashCode();
        int languageTotal = (linkTotal + languageHash) * 31;
        // langOnly is only an alias of languageTotal; categories, like key, has no null guard.
        int langOnly = languageTotal;
        int categoriesHash = (langOnly + this.categories.hashCode()) * 31;

        int feedCategoriesHash = this.feedCategories == null ? 0 : this.feedCategories.hashCode();
        int feedTotal = (categoriesHash + feedCategoriesHash) * 31;

        // Long.hashCode xors the high and low 32 bits, so an episodeCount of 1L << 32 hashes to 1,
        // the same as an episodeCount of 1.
        int episodeCountHash = (feedTotal + Long.hashCode(this.episodeCount)) * 31;
        int latestAtHash = this.latestAt == null ? 0 : this.latestAt.hashCode();
        int latestTotal = (episodeCountHash + latestAtHash) * 31;

        int loadedAtHash = this.loadedAt == null ? 0 : this.loadedAt.hashCode();
        int loadedTotal = (latestTotal + loadedAtHash) * 31;

        // sourceName, unlike userAgent on the next line, is hashed without a null check, so it
        // must be set whenever the object is used as a hash key.
        int langTotal = (loadedTotal + this.sourceName.hashCode()) * 31;
        int userAgentHash = this.userAgent != null ? this.userAgent.hashCode() : 0;
        int userAgentTotal = (langTotal + userAgentHash) * 31;

        // fav and serial close the chain; serial's hash is added after the final multiply, so it
        // alone is not scaled by 31.
        int favHash = (userAgentTotal + Long.hashCode(this.fav)) * 31;
        int serialHash = Long.hashCode(this.serial);
        return favHash + serialHash;
    }

    @Override
    public final String toString() {
        // StringBuilder.append writes "null" for an absent author, latestAt or other nullable
        // field, so the output always contains every label.
        StringBuilder sb = new StringBuilder("PodcastByKey(id=");
        sb.append(this.id);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", feed_url=");
        sb.append(this.feedUrl);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", categories=");
        sb.append(this.categories);
        sb.append(", feed_categories=");
        sb.append(this.feedCategories);
        sb.append(", episode_count=");
        sb.append(this.episodeCount);
        sb.append(", latest_at=");
        sb.append(this.latestAt);
        sb.append(", loaded_at=");
        sb.append(this.loadedAt);
        sb.append(", source_name=");
        sb.append(this.sourceName);
        sb.append(", user_agent=");
        sb.append(this.userAgent);
        sb.append(", fav=");
        sb.append(this.fav);
        sb.append(", serial=");
        sb.append(this.serial);
        sb.append(")");
        return sb.toString();
    }
}
