package app.license;

import app.discovery.InstanceProvider;
import java.util.List;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Mask bits follow element order: id 0, title 1, author 2, image 3, lang 4, episodes 5,
 * newest 6, description 7, feed 8, guid 9, themes 10, subs 11.
 */
public final class Series {
    public static final SeriesCompanion Companion = new SeriesCompanion();
    public final long id;

    public final String title;

    public final String author;

    public final String image;

    public final String lang;

    public final String feed;

    public final String description;

    public final long newest;

    public final int episodes;

    public final List themes;

    public final String guid;

    public final List subs;

    /**
     * Only slots 10 and 11 (themes and subs) hold lazily created serializers. The slots stay
     * aligned with element indices, so the null entries must remain.
     */
    public static final kotlin.Lazy[] lazySerializers = new kotlin.Lazy[]{(kotlin.Lazy) null, (kotlin.Lazy) null, (kotlin.Lazy) null, (kotlin.Lazy) null, (kotlin.Lazy) null, (kotlin.Lazy) null, (kotlin.Lazy) null, (kotlin.Lazy) null, (kotlin.Lazy) null, (kotlin.Lazy) null, k6.a_2.c(kotlin.LazyThreadSafetyMode.PUBLICATION, new InstanceProvider(9)), k6.a_2.c(kotlin.LazyThreadSafetyMode.PUBLICATION, new InstanceProvider(10))};

    public Series(int mask, long id, String title, String author, String image, String lang, int episodes, long newest, String description, String feed, String guid, List themes, List subs) {
        // bits 0, 1 and 8 mark the required fields
        if ((mask & 259) != 259) {
            PluginExceptionsKt.throwMissingFieldException(mask, 259, PodcastItemSerializer.instance.d());
            // If throwMissingFieldException returns, throw null raises NullPointerException, so no Series is built
            // with a required field missing.
            throw null;
        }
        this.id = id;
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
            // Unlike the other optional strings, a missing lang becomes an empty string rather
            // than null.
            this.lang = "";
        } else {
            this.lang = lang;
        }
        if ((mask & 32) == 0) {
            this.episodes = 0;
        } else {
            this.episodes = episodes;
        }
        if ((mask & 64) == 0) {
            this.newest = 0;
        } else {
            this.newest = newest;
        }
        if ((mask & 128) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        // feed is bit 8, which the mask check already required, so it needs no test.
        this.feed = feed;
        if ((mask & 512) == 0) {
            this.guid = null;
        } else {
            this.guid = guid;
        }
        if ((mask & 1024) == 0) {
            // Missing lists become l6.v_2.j rather than null.
            this.themes = l6.v_2.j;
        } else {
            this.themes = themes;
        }
        if ((mask & 2048) == 0) {
            this.subs = l6.v_2.j;
        } else {
            this.subs = subs;
        }
    }
}
