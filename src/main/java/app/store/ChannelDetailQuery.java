/*
 * Holds one shared instance, built when the class loads.
 */
package app.store;

/** The constructor reference of StreamInOrder; only its instance is read. */
public final class ChannelDetailQuery {
    public static final ChannelDetailQuery INSTANCE = new ChannelDetailQuery();
}
