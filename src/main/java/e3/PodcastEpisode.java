/*
 * Immutable record of one feed episode, built in a single constructor call. It defines no equals
 * or hashCode, so two episodes with the same fields are still different objects to sets and maps.
 */
package e3;

/** One episode of a podcast feed; timestamp is the publication time in epoch ms (null when unknown). */
public final class PodcastEpisode {
    public final String guid;
    public final String title;
    public final String url;
    public final String description;
    public final String image;
    public final Long timestamp;
    /**
     * Length in seconds, boxed so that an unknown duration can be null.
     */
    public final Long durationSecs;

    /**
     * Stores each argument as given, without checks, so any field may be null.
     */
    public PodcastEpisode(String guid, String title, String url, String description, String image, Long timestamp, Long durationSecs) {
        this.guid = guid;
        this.title = title;
        this.url = url;
        this.description = description;
        this.image = image;
        this.timestamp = timestamp;
        this.durationSecs = durationSecs;
    }
}
