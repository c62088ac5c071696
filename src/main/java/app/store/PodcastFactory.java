/*
 * Holds one shared FACTORY instance, and the class declares no state or methods.
 */
package app.store;

/** The constructor reference of PodcastByKey; only its instance is read. */
public final class PodcastFactory {
    public static final PodcastFactory FACTORY = new PodcastFactory();
}
