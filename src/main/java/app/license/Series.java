package app.license;

import app.discovery.InstanceProvider;
import java.util.List;

/**
 * Mask bits follow element order: id 0, title 1, subtitle 2, description 3, imageUrl 4, count 5,
 * duration 6, summary 7, url 8, language 9, tags 10, episodes 11.
 */
public final class Series {
    public static final SeriesCompanion Companion = new SeriesCompanion();
    public final long id;

    public final String title;

    public final String subtitle;

    public final String description;

    public final String imageUrl;

    public final String url;

    public final String summary;

    public final long duration;

    public final int count;

    public final List tags;

    public final String language;

    public final List episodes;

    /**
     * Only slots 10 and 11 (tags and episodes) hold lazily created serializers. The slots stay
     * aligned with element indices, so the null entries must remain.
     */
    public static final k6.g_2[] lazySerializers = new k6.g_2[]{(k6.g_2) null, (k6.g_2) null, (k6.g_2) null, (k6.g_2) null, (k6.g_2) null, (k6.g_2) null, (k6.g_2) null, (k6.g_2) null, (k6.g_2) null, (k6.g_2) null, k6.a_2.c(k6.h_2.PUBLICATION, new InstanceProvider(9)), k6.a_2.c(k6.h_2.PUBLICATION, new InstanceProvider(10))};

    public Series(int mask, long id, String title, String subtitle, String description, String imageUrl, int count, long duration, String summary, String url, String language, List tags, List episodes) {
        // bits 0, 1 and 8 mark the required fields
        if ((mask & 259) != 259) {
            qa.q0_2.e(mask, 259, PodcastItemSerializer.instance.d());
            // If qa.q0_2.e returns, throw null raises NullPointerException, so no Series is built
            // with a required field missing.
            throw null;
        }
        this.id = id;
        this.title = title;
        if ((mask & 4) == 0) {
            this.subtitle = null;
        } else {
            this.subtitle = subtitle;
        }
        if ((mask & 8) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        if ((mask & 16) == 0) {
            // Unlike the other optional strings, a missing imageUrl becomes an empty string rather
            // than null.
            this.imageUrl = "";
        } else {
            this.imageUrl = imageUrl;
        }
        if ((mask & 32) == 0) {
            this.count = 0;
        } else {
            this.count = count;
        }
        if ((mask & 64) == 0) {
            this.duration = 0;
        } else {
            this.duration = duration;
        }
        if ((mask & 128) == 0) {
            this.summary = null;
        } else {
            this.summary = summary;
        }
        // url is bit 8, which the mask check already required, so it needs no test.
        this.url = url;
        if ((mask & 512) == 0) {
            this.language = null;
        } else {
            this.language = language;
        }
        if ((mask & 1024) == 0) {
            // Missing lists become l6.v_2.j rather than null.
            this.tags = l6.v_2.j;
        } else {
            this.tags = tags;
        }
        if ((mask & 2048) == 0) {
            this.episodes = l6.v_2.j;
        } else {
            this.episodes = episodes;
        }
    }
}
