/*
 * Maps a channel's kind to the number stored for it.
 */
package app.license;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Kind of a channel; code is the value stored in channel.nonstop (0 TV, 1 non-stop, 2 radio). */
public enum ChannelKind {
    TV(0),
    NONSTOP(1),
    RADIO(2);

    /**
     * The codes run 0, 1, 2 in declaration order, so entries.get((int) code) gives the kind for a
     * stored code.
     */
    public static final List<ChannelKind> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final long code;

    ChannelKind(long code) {
        this.code = code;
    }
}
