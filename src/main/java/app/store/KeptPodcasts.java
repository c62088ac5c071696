/*
 * Immutable record of a kept podcast holding a key, feed URL, name, author and logo. All five
 * fields take part in equality and hashing.
 */
package app.store;

import app.discovery.Helpers;
import kotlin.jvm.internal.Intrinsics;
import app.strings.StringParts;

public final class KeptPodcasts {
    public final String key;
    public final String feedUrl;
    public final String name;
    public final String author;
    public final String logo;

    public KeptPodcasts(String key, String feedUrl, String name, String author, String logo) {
        // getClass throws NullPointerException, so feedUrl and name must be non-null. Author and
        // logo may be null.
        feedUrl.getClass();
        name.getClass();
        this.key = key;
        this.feedUrl = feedUrl;
        this.name = name;
        this.author = author;
        this.logo = logo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KeptPodcasts) {
                KeptPodcasts x = (KeptPodcasts) obj;
                // Keys, feed urls and names must match,
                if (key.equals(x.key)) {
                    if (Intrinsics.areEqual(feedUrl, x.feedUrl)) {
                        if (Intrinsics.areEqual(name, x.name)) {
                            // and so must author and logo.
                            if (Intrinsics.areEqual(author, x.author) && Intrinsics.areEqual(logo, x.logo)) return true;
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
        int hc = StringParts.hashStep(StringParts.hashStep(key.hashCode() * 31, 31, feedUrl), 31, name);
        // the rest are nullable, so have to deal with null values explicitly
        int hc2 = (hc + (author == null ? 0 : author.hashCode())) * 31;
        return hc2 + (logo != null ? logo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text labels the feed URL feed_url= and the logo image=, so the output does not
        // mirror the field names one to one.
        StringBuilder stringbuilder = StringParts.builder("KeptPodcasts(key=", key, ", feed_url=", feedUrl, ", name=");
        Helpers.appendPair(stringbuilder, name, ", author=", author, ", image=");
        return StringParts.finish(stringbuilder, logo, ")");
    }
}
