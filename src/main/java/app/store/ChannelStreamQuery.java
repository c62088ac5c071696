/*
 * Holds one shared factory whose create call passes its five strings, in the same order, straight
 * to the KeptPodcasts constructor.
 */
package app.store;

/** The constructor reference of KeptPodcasts. */
public final class ChannelStreamQuery {
    public static final ChannelStreamQuery INSTANCE = new ChannelStreamQuery();

    public final KeptPodcasts create(String key, String feedUrl, String name, String author, String logo) {
        return new KeptPodcasts(key, feedUrl, name, author, logo);
    }
}
