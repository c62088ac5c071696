/*
 * Carries one download's stored fields and the watch Progress of its file in a single immutable
 * object. The constructor copies each argument into the matching public final field and does no
 * checks or defaults. The primitive fields id, size and addedAt always hold a value. The boxed
 * fields, such as season, episode, durationSecs, total and doneAt, and every reference field, can
 * be null exactly as passed.
 */
package license;

import app.license.Progress;

/** One download row, with the watch progress of its file. */
public final class MediaItem {
    public final long id;
    public final String key;
    public final MediaType kind;
    public final String seriesKey;
    public final String showTitle;
    public final Integer season;
    public final Integer episode;
    public final String episodeTitle;
    public final String context;
    public final String image;
    public final Long durationSecs;
    public final String filePath;
    public final String subtitlePath;
    public final String url;
    public final String userAgent;
    public final String referrer;
    public final long size;
    public final Long total;
    public final ItemStatus status;
    public final String error;
    public final long addedAt;
    public final Long doneAt;
    public final Progress progress;

    /**
     * Arguments follow the field order exactly. Many neighbouring parameters share the String or
     * boxed number types, so two swapped arguments still compile, and callers must match positions
     * by hand.
     */
    public MediaItem(long id, String key, MediaType kind, String seriesKey, String showTitle, Integer season, Integer episode, String episodeTitle, String context, String image, Long durationSecs, String filePath, String subtitlePath, String url, String userAgent, String referrer, long size, Long total, ItemStatus status, String error, long addedAt, Long doneAt, Progress progress) {
        this.id = id;
        this.key = key;
        this.kind = kind;
        this.seriesKey = seriesKey;
        this.showTitle = showTitle;
        this.season = season;
        this.episode = episode;
        this.episodeTitle = episodeTitle;
        this.context = context;
        this.image = image;
        this.durationSecs = durationSecs;
        this.filePath = filePath;
        this.subtitlePath = subtitlePath;
        this.url = url;
        this.userAgent = userAgent;
        this.referrer = referrer;
        this.size = size;
        this.total = total;
        this.status = status;
        this.error = error;
        this.addedAt = addedAt;
        this.doneAt = doneAt;
        this.progress = progress;
    }
}
