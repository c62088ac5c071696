/*
 * Holds the wrapped source, fixed at construction, and a mutable close token that stays null until
 * it is assigned.
 */
package app.streams;

import io.ktor.utils.io.CloseToken;

import kotlinx.io.RawSource;

/** The close state of Ktor's RawSourceChannel: its close token and the wrapped source. */
public final class ChannelSource {
    public CloseToken closeToken;
    public final RawSource channel;

    public ChannelSource(RawSource channel) {
        this.channel = channel;
    }
}
