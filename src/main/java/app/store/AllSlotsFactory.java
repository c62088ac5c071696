/*
 * Holds one shared instance, built when the class loads.
 */
package app.store;

/** The constructor reference of ChannelSlot; only its instance is read. */
public final class AllSlotsFactory {
    public static final AllSlotsFactory FACTORY = new AllSlotsFactory();
}
