/*
 * Holds a single shared, stateless instance that is created when the class loads.
 */
package app.queries;

/** The constructor reference of NonstopChannel; only its instance is read. */
public final class ChannelMapperLambda {
    public static final ChannelMapperLambda INSTANCE = new ChannelMapperLambda();
}
