/*
 * Public entry to the package-private ChannelHandle.of; it adds nothing else.
 */
package app.channels;

import kotlin.jvm.functions.Function1;

/** Builds the classification handle of a stream from its attribute lookup. */
public final class ChannelFactory {

    private ChannelFactory() {
    }

    public static ChannelHandle create(Function1 attribute) {
        return ChannelHandle.of(attribute);
    }
}
